/* Stand-in for AMap search: a part of a place (e.g. an airport terminal). */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

/**
 * Not Parcelable, unlike AMap's SubPoiItem; PoiItem writes these fields into its own parcel
 * instead.
 */
public class SubPoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String subName;

    /** Built from the place data. */
    public SubPoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet, String subName) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.subName = subName;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getSubName() {
        return subName;
    }
}
