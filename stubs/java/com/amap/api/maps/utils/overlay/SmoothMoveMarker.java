/* Stand-in for AMap maps: a marker that moves along a list of points at an even speed over a set duration. */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private static final long STEP_MILLIS = 100;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private Marker marker;
    private long startMillis;
    private double totalMetres;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null && !marker.isRemoved()) {
            LatLng position = marker.getPosition();
            marker.remove();
            marker = null;
            setPosition(position);
        }
    }

    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points = new ArrayList<>(points);
        if (!this.points.isEmpty()) {
            setPosition(this.points.get(0));
        }
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            return;
        }
        if (marker == null || marker.isRemoved()) {
            marker = map.addMarker(new MarkerOptions().icon(descriptor).anchor(0.5f, 0.5f).position(position));
        } else {
            marker.setPosition(position);
        }
    }

    public void setTotalDuration(int seconds) {
        this.totalDurationSeconds = seconds;
    }

    public void startSmoothMove() {
        stopMove();
        if (points.size() < 2) {
            return;
        }
        totalMetres = 0;
        for (int i = 1; i < points.size(); i++) {
            totalMetres += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        startMillis = SystemClock.uptimeMillis();
        setPosition(points.get(0));
        handler.postDelayed(step, STEP_MILLIS);
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public void destroy() {
        stopMove();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    private void step() {
        double fraction = (SystemClock.uptimeMillis() - startMillis) / (Math.max(1, totalDurationSeconds) * 1000.0);
        if (fraction >= 1) {
            setPosition(points.get(points.size() - 1));
            return;
        }
        setPosition(pointAt(fraction * totalMetres));
        handler.postDelayed(step, STEP_MILLIS);
    }

    private LatLng pointAt(double metres) {
        for (int i = 1; i < points.size(); i++) {
            LatLng from = points.get(i - 1);
            LatLng to = points.get(i);
            double leg = AMapUtils.calculateLineDistance(from, to);
            if (metres <= leg && leg > 0) {
                double t = metres / leg;
                return new LatLng(from.latitude + (to.latitude - from.latitude) * t,
                        from.longitude + (to.longitude - from.longitude) * t);
            }
            metres -= leg;
        }
        return points.get(points.size() - 1);
    }
}
