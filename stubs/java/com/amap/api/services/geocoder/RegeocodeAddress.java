/* Stand-in for AMap search: the district of a point (from the nearest place) and the places around it. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public final class RegeocodeAddress {
    private final PoiItem nearest;
    private final List<PoiItem> pois;

    RegeocodeAddress(PoiItem nearest, List<PoiItem> pois) {
        this.nearest = nearest;
        this.pois = pois;
    }

    /** Adcode of the nearest place's district, "" when no place is in range. */
    public String getAdCode() {
        return nearest == null ? "" : nearest.getAdCode();
    }

    /** Places within the query radius, nearest first. */
    public List<PoiItem> getPois() {
        return pois;
    }
}
