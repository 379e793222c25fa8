/* Stand-in for AMap navi: display settings of the navigation view (kept; the plain view uses the layout,
   night and screen-on switches). */
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {
    private boolean autoChangeZoom;
    private boolean autoDrawRoute;
    private boolean autoLockCar;
    private boolean cameraInfoUpdateEnabled;
    private boolean compassEnabled;
    private boolean laneInfoShow;
    private boolean layoutVisible = true;
    private boolean naviNight;
    private boolean realCrossDisplayShow;
    private boolean routeListButtonShow;
    private boolean screenAlwaysBright;
    private boolean trafficBarEnabled;
    private Bitmap carBitmap;
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;
    private Bitmap wayPointBitmap;
    private Bitmap fourCornersBitmap;

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public void setAutoDrawRoute(boolean autoDrawRoute) {
        this.autoDrawRoute = autoDrawRoute;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
        this.cameraInfoUpdateEnabled = enabled;
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public void setLaneInfoShow(boolean laneInfoShow) {
        this.laneInfoShow = laneInfoShow;
    }

    public void setLayoutVisible(boolean layoutVisible) {
        this.layoutVisible = layoutVisible;
    }

    boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setNaviNight(boolean naviNight) {
        this.naviNight = naviNight;
    }

    boolean isNaviNight() {
        return naviNight;
    }

    public void setRealCrossDisplayShow(boolean show) {
        this.realCrossDisplayShow = show;
    }

    public void setRouteListButtonShow(boolean show) {
        this.routeListButtonShow = show;
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        this.trafficBarEnabled = enabled;
    }

    /**
     * This stub only stores the bitmap and nothing draws it, unlike AMap, where it replaces the
     * car icon in the navigation view.
     */
    public void setCarBitmap(Bitmap carBitmap) {
        this.carBitmap = carBitmap;
    }

    public Bitmap getCarBitmap() {
        return carBitmap;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        this.startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        this.endPointBitmap = bitmap;
    }

    public void setWayPointBitmap(Bitmap bitmap) {
        this.wayPointBitmap = bitmap;
    }

    public void setFourCornersBitmap(Bitmap bitmap) {
        this.fourCornersBitmap = bitmap;
    }
}
