/* Stand-in for AMap navi: a plain navigation engine. A drive route is straight legs from the start (or the
   last GPS fix) through the way points to the end; navigation (GPS or emulator) then moves the car along the
   legs at 30 km/h on a one-second timer, reporting position, what is left of the route, way points passed and
   arrival. Cruise (type 3) has no route and reports only its start. All callbacks run on the main looper. */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    private static final int EMULATOR = 2;
    private static final int CRUISE = 3;
    private static final int ROUTE_ID = 12;
    private static final int SUCCESS = 0;
    private static final int ERROR_NO_START_OR_END = 1;
    private static final double METRES_PER_SECOND = 30 / 3.6;
    private static final long TICK_MILLIS = 1000;

    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable tick = this::tick;
    /** Start, way points, end. */
    private List<NaviLatLng> route;
    /** Metres from the start to each route point. */
    private double[] metresAt;
    private double travelled;
    private int nextWayPoint;
    private int naviType;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    /** The engine is ready at once, so each new listener hears that initialisation succeeded. */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Packs the wishes into a strategy number; straight legs ignore it. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
            boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /**
     * This stub never reads the strategy argument and uses only the first entry of from and to,
     * unlike AMap, which plans road routes according to the strategy.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
            int strategy) {
        handler.removeCallbacks(tick);
        NaviLatLng start = from != null && !from.isEmpty() ? from.get(0) : lastFix();
        NaviLatLng end = to != null && !to.isEmpty() ? to.get(0) : null;
        if (start == null || end == null) {
            route = null;
            handler.post(() -> {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteFailure(ERROR_NO_START_OR_END);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult(ERROR_NO_START_OR_END));
                }
            });
            return false;
        }
        route = new ArrayList<>();
        route.add(start);
        if (wayPoints != null) {
            route.addAll(wayPoints);
        }
        route.add(end);
        metresAt = new double[route.size()];
        for (int i = 1; i < route.size(); i++) {
            metresAt[i] = metresAt[i - 1] + AMapUtils.calculateLineDistance(toLatLng(route.get(i - 1)),
                    toLatLng(route.get(i)));
        }
        handler.post(() -> {
            for (AMapNaviListener listener : listeners) {
                // The route id is always the fixed value 12 in this stub, whereas AMap reports the
                // ids of the routes it actually calculated.
                listener.onCalculateRouteSuccess(new int[]{ROUTE_ID});
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult(SUCCESS));
            }
        });
        return true;
    }

    /** 1 = GPS, 2 = emulator (both drive the calculated route), 3 = cruise. */
    public boolean startNavi(final int type) {
        handler.removeCallbacks(tick);
        if (type != CRUISE && route == null) {
            return false;
        }
        naviType = type;
        handler.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onStartNavi(type);
                if (type != CRUISE) {
                    listener.onGetNavigationText("开始导航");
                }
            }
        });
        if (type != CRUISE) {
            travelled = 0;
            nextWayPoint = 1;
            handler.post(tick);
        }
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(tick);
    }

    public void destroy() {
        stopNavi();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        route = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void tick() {
        double total = metresAt[metresAt.length - 1];
        double left = Math.max(0, total - travelled);
        AMapNaviLocation location = new AMapNaviLocation(pointAt(travelled), System.currentTimeMillis());
        int leftMetres = (int) Math.round(left);
        int leftSeconds = (int) Math.round(left / METRES_PER_SECOND);
        for (AMapNaviListener listener : listeners) {
            listener.onLocationChange(location);
            listener.onNaviInfoUpdate(new NaviInfo(leftMetres, leftSeconds));
            listener.onNaviInfoUpdated(new AMapNaviInfo(leftMetres, leftSeconds));
        }
        // Way points are route points 1 .. size - 2; they are numbered from 0.
        while (nextWayPoint < route.size() - 1 && travelled >= metresAt[nextWayPoint]) {
            for (AMapNaviListener listener : listeners) {
                listener.onArrivedWayPoint(nextWayPoint - 1);
            }
            nextWayPoint++;
        }
        if (left <= 0) {
            for (AMapNaviListener listener : listeners) {
                listener.onGetNavigationText("到达目的地附近，本次导航结束");
                listener.onArriveDestination();
                if (naviType == EMULATOR) {
                    listener.onEndEmulatorNavi();
                }
            }
            return;
        }
        travelled = Math.min(total, travelled + METRES_PER_SECOND * TICK_MILLIS / 1000.0);
        handler.postDelayed(tick, TICK_MILLIS);
    }

    private NaviLatLng pointAt(double metres) {
        for (int i = 1; i < route.size(); i++) {
            if (metres <= metresAt[i]) {
                double leg = metresAt[i] - metresAt[i - 1];
                double t = leg <= 0 ? 1 : (metres - metresAt[i - 1]) / leg;
                NaviLatLng a = route.get(i - 1);
                NaviLatLng b = route.get(i);
                return new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
            }
        }
        return route.get(route.size() - 1);
    }

    private NaviLatLng lastFix() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return fix == null ? null : new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        } catch (SecurityException e) {
            return null;
        }
    }

    private static LatLng toLatLng(NaviLatLng point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
