/*
 * Wraps the AMap navigation singleton for driving. initNavi binds it and registers one listener,
 * and the add methods collect start, way and end points. calculateDriveRoute asks for a route over
 * those points, and startNavi begins guidance and then empties all three lists. A static flag,
 * shared by every instance, records whether initialisation succeeded; destory destroys the
 * navigator and clears that flag.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.navi;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviLatLng;
import com.quaralix.czddsjdj.app.DrApp;
import com.zalnonix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NaviManager {

    private AMapNavi aMapNavi;

    public AMapNavi getAMapNavi() {
        return aMapNavi;
    }

    private AMapNaviListener naviListener;

    private List<NaviLatLng> startPoints = new ArrayList<>();
    private List<NaviLatLng> wayPoints = new ArrayList<>();
    private List<NaviLatLng> endPoints = new ArrayList<>();

    /**
     * Route strategy passed to calculateDriveRoute; it stays 0 until strategyConvert succeeds.
     */
    private int strategy=0;//驾车默认的策略


    public static boolean isInitSucceed() {
        return initSucceeded;
    }

    private static boolean initSucceeded = false;

    public static void setInitSucceed(boolean isSucceed) {
        initSucceeded = isSucceed;
    }

    /**
     * Must run before the other navigator calls. Calling it twice adds the new listener without
     * removing the old one from the shared navigator.
     */
    public void initNavi(AMapNaviListener listener) {
        this.naviListener = listener;
        aMapNavi = AMapNavi.getInstance(DrApp.getInstance());
        aMapNavi.addAMapNaviListener(naviListener);
    }

    /**
     * The point lists are cleared right after starting, so a new route needs its points added
     * again.
     */
    public void startNavi(int mode) {
        if (aMapNavi != null) {
            aMapNavi.startNavi(mode);
        }
        clearStartList();
        clearEndList();
        clearWayPointList();

    }

    public void stopNavi() {
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
        }
        LogUtils.i("");
    }

    public void removeAMapNaviListener(AMapNaviListener naviListener) {
        if (aMapNavi != null) {
            if (naviListener != null) {
                aMapNavi.removeAMapNaviListener(naviListener);
            }
            LogUtils.i("");
        }

    }

    /**
     * If strategyConvert throws, the exception is logged and the previous strategy is used. The
     * route is requested with whatever points are listed, even if a list is empty.
     */
    public void calculateDriveRoute() {
        LogUtils.i();
        try {
            if (null != aMapNavi) {
                strategy = aMapNavi.strategyConvert(false, false, false, false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(e.getMessage());
        }

        LogUtils.i("null != mAMapNavi" + (null != aMapNavi));
        if (aMapNavi != null) {
            aMapNavi.calculateDriveRoute(this.startPoints,
                    this.endPoints, this.wayPoints, strategy);
        }
    }

    /**
     * Keeps at most one start point: a non-null point replaces the list's contents and null leaves
     * it unchanged. addEndLatLng follows the same rule.
     */
    public void addStartLatLng(NaviLatLng startLatLng) {
        if (startPoints == null) {
            startPoints = new ArrayList<>();
        }
        if (startLatLng != null) {
            startPoints.clear();
            LogUtils.i(startLatLng.toString());
            startPoints.add(startLatLng);
        }
    }

    public void clearStartList() {
        if (startPoints != null) {
            startPoints.clear();
        }
    }

    public void addEndLatLng(NaviLatLng endLatLng) {
        if (endPoints == null) {
            endPoints = new ArrayList<>();
        }
        if (endLatLng != null) {
            endPoints.clear();
            LogUtils.i(endLatLng.toString());
            endPoints.add(endLatLng);
        }
    }

    public void clearEndList() {
        if (endPoints != null) {
            endPoints.clear();
        }
    }

    /**
     * Unlike start and end points, way points accumulate, and a null argument is added as well.
     */
    public void addWayPointLatLng(NaviLatLng wayLatLng) {
        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        wayPoints.add(wayLatLng);
    }

    public void addWayPoints(List<NaviLatLng> wayPoints) {
        if (this.wayPoints == null) {
            this.wayPoints = new ArrayList<>();
        }
        this.wayPoints.addAll(wayPoints);
    }

    public void clearWayPointList() {
        if (wayPoints != null) {
            wayPoints.clear();
        }
    }

    /**
     * Clearing the static flag makes isInitSucceed report false for every instance afterwards.
     */
    public void destory() {

        if (aMapNavi != null) {
            aMapNavi.destroy();
            aMapNavi = null;
        }
        LogUtils.i("");
        setInitSucceed(false);
    }

}
