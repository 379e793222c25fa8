/* Stand-in for AMap maps: settings of a marker to add (icon, anchor, position). */
package com.amap.api.maps.model;

public final class MarkerOptions {
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
