/*
 * Turns navigation-engine callbacks into updates on the CommonOrderPresenter it was built with. It
 * covers four kinds of callback: engine init results, route calculation results, live remaining
 * distance and time, and throttled trace points. It reads and writes package-visible presenter
 * fields directly (isRouteReady, lastNaviLocationMillis, mOrderBean, naviViewOptions), so both
 * classes share that state. It calls back into the presenter to restart routing or show retry
 * prompts. The presenter creates one instance and registers it with its NaviManager in initNavi2.
 */
package com.quaralix.czddsjdj.order.common;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.blankj.utilcode.util.SnackbarUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.NaviListenerAdapter;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.NaviManager;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;

class CommonOrderNaviListener extends NaviListenerAdapter {
    /**
     * Presenter whose fields this listener reads and writes; set once at construction.
     */
    final CommonOrderPresenter presenter;

    CommonOrderNaviListener(CommonOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onInitNaviFailure() {
        LogUtils.i();
        // The static flag records that the engine is unusable; presenter.showInitNaviFailed then
        // offers a retry that runs initNavi2 again.
        NaviManager.setInitSucceed(false);
        presenter.showInitNaviFailed();
    }

    @Override
    public void onInitNaviSuccess() {
        LogUtils.i();
        NaviManager.setInitSucceed(true);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        LogUtils.i("aMapCalcRouteResult.getErrorCode():" + aMapCalcRouteResult.getErrorCode());
        // showNaviPanel reads isRouteReady to decide whether to route again. The distance flag is
        // turned off here, while the failure path turns it on in status 3.
        presenter.isRouteReady = true;
        presenter.setNeedCalDistance(false);
        presenter.getmBinding().ivBack.setVisibility(View.VISIBLE);
        presenter.getmBinding().disTimeLayout.setVisibility(View.VISIBLE);
        // Navigation only starts once a route exists. The cruise branch of startNavi2 calls
        // startNavi(3) without any route.
        presenter.getNaviHelper().startNavi(1);
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        LogUtils.i(aMapCalcRouteResult.getErrorCode());
        presenter.isRouteReady = false;
        // Only status 3 switches the in-service distance flag back on after a failed route; for
        // other statuses the flag keeps its value.
        if (presenter.mOrderBean != null && presenter.mOrderBean.getStatus() == 3)
            presenter.setNeedCalDistance(true);
        presenter.getmBinding().ivBack.setVisibility(View.GONE);
        presenter.getmBinding().disTimeLayout.setVisibility(View.GONE);
        // The snackbar stays until acted on. Its retry dismisses it and calls startNavi2, which
        // clears the map and plans the route again.
        SnackbarUtils
                .with(presenter.getmBinding().headerLayout)
                .setMessage("路径规划失败")
                .setMessageColor(Color.WHITE)
                .setDuration(Snackbar.LENGTH_INDEFINITE)
                .setAction("重试", ResourceUtils.getColor(presenter.getmView().getmActivity(), R.color.colorAccent), this::retryNavi)
                .show();
    }

    final void retryNavi(View view) {
        SnackbarUtils.dismiss();
        presenter.startNavi2();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        // The distance/time row is hidden in cruise and after a failed route, so updates are
        // skipped while it is GONE.
        if (presenter.getmBinding().disTimeLayout.getVisibility() != View.GONE) {
            presenter.getmBinding().tvDistance.setText(AMapLocationHelper.getFriendlyLength(naviInfo.getPathRetainDistance()));
            presenter.getmBinding().tvTime.setText(AMapLocationHelper.getFriendlyTime(naviInfo.getPathRetainTime()));
        }
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        super.updateAimlessModeStatistics(aimLessModeStat);
        // Only logs whether naviViewOptions exists and lacks a car bitmap; no state changes.
        LogUtils.i("null != naviViewOptions " + (presenter.naviViewOptions != null) + " naviViewOptions.getCarBitmap() == null" + (presenter.naviViewOptions != null && presenter.naviViewOptions.getCarBitmap() == null));
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        // Stores at most one point per locationGapMillis (8000 ms). With readings every second, a
        // point is saved about every ninth second.
        long now = System.currentTimeMillis();
        // lastNaviLocationMillis用来判断多长时间没有获取到导航定位
        if (now - presenter.lastNaviLocationMillis > CommonOrderPresenter.locationGapMillis) {
            // The timestamp moves on in every status. calculateWaitTime and checkNaviSuccess2
            // compare against it to detect stalled navigation.
            presenter.lastNaviLocationMillis = now;
            if (presenter.mOrderBean != null && presenter.mOrderBean.getStatus() == 3) {
                LogUtils.i("onLocationChange:");
                presenter.saveTracePoint(aMapNaviLocation.getCoord().getLatitude(),
                        aMapNaviLocation.getCoord().getLongitude(),
                        aMapNaviLocation.getTime());
            }
        }
    }
}
