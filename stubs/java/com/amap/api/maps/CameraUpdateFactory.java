/* Stand-in for AMap maps: builds camera changes. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 19;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, width, height) -> position);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing));
    }

    /** Moves to the point, keeping the zoom. */
    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    /** Centres the box and zooms so that it fits inside the view less the paddings (pixels). */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft,
            final int paddingRight, final int paddingTop, final int paddingBottom) {
        return new CameraUpdate((current, width, height) -> {
            double west = Projection.mercatorX(bounds.southwest.longitude);
            double east = Projection.mercatorX(bounds.northeast.longitude);
            double north = Projection.mercatorY(bounds.northeast.latitude);
            double south = Projection.mercatorY(bounds.southwest.latitude);
            double usableWidth = Math.max(1, width - paddingLeft - paddingRight);
            double usableHeight = Math.max(1, height - paddingTop - paddingBottom);
            double zoomX = east > west ? log2(usableWidth / ((east - west) * 256)) : MAX_ZOOM;
            double zoomY = south > north ? log2(usableHeight / ((south - north) * 256)) : MAX_ZOOM;
            float zoom = clampZoom((float) Math.min(zoomX, zoomY));
            // The centre of the usable area, moved back by the padding difference, is the camera target.
            double scale = Projection.worldSize(zoom);
            double centreX = (west + east) / 2 + (paddingRight - paddingLeft) / 2.0 / scale;
            double centreY = (north + south) / 2 + (paddingBottom - paddingTop) / 2.0 / scale;
            LatLng target = new LatLng(Projection.latitudeOf(centreY), Projection.longitudeOf(centreX));
            return new CameraPosition(target, zoom, current.tilt, current.bearing);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
