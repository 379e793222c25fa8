/* Stand-in for AMap trace. queryProcessedTrace "processes" a track by passing its points through (points at
   0,0, which mark gaps, are dropped), summing the distance in metres and the seconds spent below walking pace.
   startTrace records GPS fixes from android.location.LocationManager and reports the whole track after each
   fix (the rectified points are the recorded ones). All answers come on the main looper. */
package com.amap.api.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    /** Slower than this between two points counts as waiting. */
    private static final double WAITING_METRES_PER_SECOND = 1;
    private static final long TRACE_INTERVAL_MILLIS = 2000;

    private static LBSTraceClient instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TraceLocation> recorded = new ArrayList<>();
    private TraceStatusListener traceStatusListener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            recorded.add(new TraceLocation(fix.getLatitude(), fix.getLongitude(), fix.getSpeed(), fix.getBearing(),
                    fix.getTime()));
            if (traceStatusListener != null) {
                List<LatLng> points = new ArrayList<>();
                for (TraceLocation location : recorded) {
                    points.add(new LatLng(location.latitude, location.longitude));
                }
                traceStatusListener.onTraceStatus(new ArrayList<>(recorded), points, "success");
            }
        }
    };

    private LBSTraceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient(context);
        }
        return instance;
    }

    public void startTrace(final TraceStatusListener listener) {
        stopTrace();
        traceStatusListener = listener;
        recorded.clear();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, TRACE_INTERVAL_MILLIS, 0f, updates,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            handler.post(() -> listener.onTraceStatus(new ArrayList<>(), new ArrayList<>(),
                    "no location permission"));
        }
    }

    public void stopTrace() {
        traceStatusListener = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(updates);
    }

    /**
     * The coordinateType argument is ignored here, so the points are never converted, unlike AMap,
     * which converts GPS or Baidu coordinates to its own system before processing.
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType,
            final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        double metres = 0;
        double waitingSeconds = 0;
        TraceLocation previous = null;
        if (locations != null) {
            for (TraceLocation location : locations) {
                if (location.latitude == 0 && location.longitude == 0) {
                    continue;
                }
                if (previous != null) {
                    double leg = AMapUtils.calculateLineDistance(new LatLng(previous.latitude, previous.longitude),
                            new LatLng(location.latitude, location.longitude));
                    double seconds = (location.time - previous.time) / 1000.0;
                    metres += leg;
                    if (seconds > 0 && leg / seconds < WAITING_METRES_PER_SECOND) {
                        waitingSeconds += seconds;
                    }
                }
                points.add(new LatLng(location.latitude, location.longitude));
                previous = location;
            }
        }
        final int distance = (int) Math.round(metres);
        final int waitingTime = (int) Math.round(waitingSeconds);
        handler.post(() -> {
            if (points.isEmpty()) {
                listener.onRequestFailed(lineID, "no track points");
            } else {
                // The whole track is reported as one piece with index 0, whereas the AMap library
                // processes a track in batches and calls onTraceProcessing for each batch.
                listener.onTraceProcessing(lineID, 0, points);
                listener.onFinished(lineID, points, distance, waitingTime);
            }
        });
    }
}
