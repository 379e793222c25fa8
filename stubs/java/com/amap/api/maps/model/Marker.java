/* Stand-in for AMap maps: a marker kept by the map object (position or pinned screen point, icon, state). */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private BitmapDescriptor icon;
    private LatLng position;
    private Point pinnedPixels;
    private boolean visible = true;
    private boolean removed;
    private boolean infoWindowEnable = true;
    private String title;
    private float rotateAngle;
    private float zIndex;

    /** Called by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.icon = options.icon;
        this.position = options.position;
    }

    /** A marker pinned by setPositionByPixels stays on that screen point, so its position follows the camera. */
    public LatLng getPosition() {
        if (pinnedPixels != null) {
            return map.getProjection().fromScreenLocation(pinnedPixels);
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pinnedPixels = null;
    }

    public void setPositionByPixels(int x, int y) {
        this.pinnedPixels = new Point(x, y);
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
    }

    /** Asks the map's info window adapter for this marker's window. */
    public void showInfoWindow() {
        if (infoWindowEnable && !removed) {
            map.showInfoWindowOf(this);
        }
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void destroy() {
        remove();
        icon = null;
    }
}
