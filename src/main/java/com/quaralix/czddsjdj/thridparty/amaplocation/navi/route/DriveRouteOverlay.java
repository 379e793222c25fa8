/*
 * Draws one searched driving path on an AMap. addToMap adds a single polyline through the start,
 * every step and the end, a marker at the start of each step, and start and end markers, keeping
 * each map object in a list. removeFromMap removes and forgets these objects, so repeated add and
 * remove pairs leave nothing behind. zoomToSpanRect fits the camera to the same points plus the
 * through points. The icons come from protected methods that a subclass can override.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.navi.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起终点标记、路线(各步骤折线连成)和可选的转弯节点标记
 */
public class DriveRouteOverlay {

    /**
     * Padding in pixels around the route for zoomToSpanRect.
     */
    private static final int SPAN_PADDING = 100;
    /**
     * Used for the line when colourful mode is off.
     */
    private static final int ROUTE_COLOR = Color.parseColor("#3A8BFF");
    /**
     * Traffic colour of a clear road. The searched paths carry no traffic status, so a colourful
     * line is drawn in this colour throughout.
     */
    private static final int SMOOTH_COLOR = Color.parseColor("#1BAC2E");

    protected final Context mContext;
    protected final AMap mAMap;
    /**
     * Any of the path, start and end may be null; each is then left out of the line and the
     * markers.
     */
    private final DrivePath drivePath;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;
    /**
     * Only widens the camera span in zoomToSpanRect; addToMap puts no marker on these points.
     */
    private final List<LatLonPoint> throughPointList;

    /**
     * These lists hold every map object added, so removeFromMap can take them off again.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Marker> nodeMarkers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /**
     * Stored so that node markers added later get the visibility set before addToMap.
     */
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    public DriveRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPointList) {
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPointList = throughPointList;
    }

    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_start_pointer);
    }

    protected BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_end_pointer);
    }

    /**
     * Icon of the turn nodes (the start of each step).
     */
    protected BitmapDescriptor getTransparentIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_transparent);
    }

    /**
     * 是否显示转弯节点标记
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
        // Also applies to node markers already on the map.
        for (Marker marker : nodeMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * 是否按路况着色
     */
    public void setIsColorfulline(boolean colorful) {
        // Only addToMap reads this flag, so a change shows on the next add.
        this.isColorfulline = colorful;
    }

    public void addToMap() {
        // Each call adds a new line and new markers; calling twice without removeFromMap draws the
        // route twice.
        List<LatLng> points = routePoints();
        polylines.add(mAMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .color(isColorfulline ? SMOOTH_COLOR : ROUTE_COLOR)));

        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                // A step without polyline points gets no node marker.
                if (step.getPolyline() == null || step.getPolyline().isEmpty()) continue;
                // The node marker sits on the first point of the step, and the anchor centres the
                // icon on that point.
                Marker node = mAMap.addMarker(new MarkerOptions()
                        .position(AMapLocationHelper.convertToLatLng(step.getPolyline().get(0)))
                        .icon(getTransparentIcon())
                        .anchor(0.5f, 0.5f));
                node.setVisible(nodeIconVisible);
                nodeMarkers.add(node);
            }
        }
        if (startPoint != null) {
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(AMapLocationHelper.convertToLatLng(startPoint)).icon(getStartIcon())));
        }
        if (endPoint != null) {
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(AMapLocationHelper.convertToLatLng(endPoint)).icon(getEndIcon())));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Marker marker : nodeMarkers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Cleared after removal, so a later removeFromMap does nothing and a later addToMap starts
        // from empty lists.
        markers.clear();
        nodeMarkers.clear();
        polylines.clear();
    }

    /**
     * 移动地图，显示整条路线(含途经点)
     */
    public void zoomToSpanRect() {
        List<LatLng> points = routePoints();
        // routePoints returns a fresh list, so adding the through points here does not change what
        // addToMap draws.
        if (throughPointList != null) points.addAll(AMapLocationHelper.convertLatLngList(throughPointList));
        AMapLocationHelper.moveCameraNewLatLngBoundsRect(mAMap, AMapLocationHelper.getLatLngBounds(points),
                SPAN_PADDING);
    }

    /**
     * Start, every step's polyline in order, end.
     */
    private List<LatLng> routePoints() {
        // For example, a start, two steps of 3 and 4 points, and an end give 9 points in that
        // order.
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) points.add(AMapLocationHelper.convertToLatLng(startPoint));
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                points.addAll(AMapLocationHelper.convertLatLngList(step.getPolyline()));
            }
        }
        if (endPoint != null) points.add(AMapLocationHelper.convertToLatLng(endPoint));
        return points;
    }
}
