/*
 * Gives AMap navigation listeners a base with a body for every AMapNaviListener callback, so a
 * subclass overrides only the events it needs. Most callbacks just log or do nothing. The one with
 * a side effect is the single-argument navigation-text callback, which speaks the text through
 * SpeechManager when voice output is on. The voice flag is the only state; it starts false and is
 * set by the owner through setVoiceEnable.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.navi;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.quaralix.czddsjdj.thridparty.speech.SpeechManager;
import com.zalnonix.utils.LogUtils;

/**
 * Declared abstract, so it cannot be created directly, even though every callback already has a
 * body.
 */
public abstract class NaviListenerAdapter implements AMapNaviListener {

    //是否开启导航播报
    private boolean voiceEnable;

    public boolean isVoiceEnable() {
        return voiceEnable;
    }

    public void setVoiceEnable(boolean isEnable) {
        this.voiceEnable = isEnable;
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination() {
        LogUtils.i("onArriveDestination");
    }

    @Override
    public void onStartNavi(int i) {
        LogUtils.i("onStartNavi");
    }

    /**
     * Logs a fixed text only; the failure code i is not recorded, so override this to see why
     * routing failed.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        LogUtils.i("int i");

    }

    @Override
    public void onEndEmulatorNavi() {
        LogUtils.i("onEndEmulatorNavi");
    }


    /**
     * The text is always logged, but speech starts only when voiceEnable is true, with null passed
     * as the second argument to startNaviSpeaking.
     */
    @Override
    public void onGetNavigationText(String s) {
        LogUtils.i("(s)->" + s);
        if (voiceEnable) {
            SpeechManager.getInstance().startNaviSpeaking(s, null);
        }
    }

    /**
     * This type-and-text overload is empty, so text that arrives through it is neither logged nor
     * spoken.
     */
    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onReCalculateRouteForYaw() {
        LogUtils.i("onReCalculateRouteForYaw");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        LogUtils.i("onReCalculateRouteForTrafficJam");
    }

    @Override
    public void onArrivedWayPoint(int i) {
        LogUtils.i("onArrivedWayPoint" + i);
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
        LogUtils.i("onGpsOpenStatus" + enabled);
    }

    /**
     * Logs only the first entry of the array.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infolist) {
        LogUtils.i("OnUpdateTrafficFacility" + infolist[0]);
    }

    @Override
    public void onTrafficStatusUpdate() {
        LogUtils.i("onTrafficStatusUpdate");
    }


    /**
     * Only a fixed text is logged; the int array passed in is ignored.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        LogUtils.i("int[] ints");
    }

    /**
     * Logs the cross bitmap instead of drawing it. A subclass that shows the junction view must
     * override this and hideCross together.
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        LogUtils.i("showCross" + aMapNaviCross.getBitmap());

    }

    @Override
    public void hideCross() {
        LogUtils.i("hideCross");

    }


    /**
     * Logs the distance and time from the aimless-mode statistics.
     */
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aMapNaviStatistics) {
        LogUtils.i("updateAimlessModeStatistics Distance:" + aMapNaviStatistics.getAimlessModeDistance()
                + " Time：" + aMapNaviStatistics.getAimlessModeTime());

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfos) {
        LogUtils.i("updateAimlessModeCongestionInfo getRoadName:" + aimLessModeCongestionInfos.getRoadName() +
                " getLength:" + aimLessModeCongestionInfos.getLength() +
                " getTime:" + aimLessModeCongestionInfos.getTime() +
                " getEventType:" + aimLessModeCongestionInfos.getEventType());

    }



    /**
     * Navigation progress updates are ignored unless a subclass overrides this.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void showModeCross(AMapModelCross i) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] i, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo i) {

    }

    @Override
    public void hideLaneInfo() {
        LogUtils.i("hideLaneInfo");
    }




    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }


    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        LogUtils.i("onServiceAreaUpdate");
    }

    /**
     * The three OnUpdateTrafficFacility overloads differ only by argument type, and only the array
     * form logs anything.
     */
    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }


    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfo) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

}
