/*
 * Configures the embedded navigation map view and keeps it in step with the screen lifecycle. The
 * fragment calls initNaviView once with its saved state. That call sets the navigation mode and
 * view options from stored preferences and installs a listener. The listener's only active
 * callback, the back button, asks the owning order screen to hide the navigation fragment. Resume,
 * pause and unbind are forwarded to the map view.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.navi.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.FragmentNaviBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.sp.SpHelper;

import org.joda.time.DateTime;

public class NaviViewModel extends BaseViewModel<FragmentNaviBinding, NaviFragmentView> {

    public NaviViewModel(FragmentNaviBinding mBinding, NaviFragmentView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {

    }

    void initNaviView(Bundle savedInstanceState) {
        // Hands the saved state to the map view before any setting is applied to it.
        getmBinding().naviView.onCreate(savedInstanceState);
        // The navigation mode comes from the stored HEAD_DIRECTION preference, and is 0 when that
        // preference is unset.
        getmBinding().naviView.setNaviMode(SpHelper.getInstance().getInt("HEAD_DIRECTION", 0));
        getmBinding().naviView.setViewOptions(buildViewOptions());
        getmBinding().naviView.setAMapNaviViewListener(naviViewListener);
    }

    private AMapNaviViewListener naviViewListener = new AMapNaviViewListener() {
        @Override
        public void onNaviSetting() {

        }

        @Override
        public void onNaviCancel() {

        }

        @Override
        public boolean onNaviBackClick() {
            // The order screen may not be bound yet; in that case nothing is hidden, but the
            // handler still returns true.
            if (getmView().getOrderActivityView() != null) {
                getmView().getOrderActivityView().showNaviFrag(false);
            }
            return true;
        }

        @Override
        public void onNaviMapMode(int i) {

        }

        @Override
        public void onNaviTurnClick() {

        }

        @Override
        public void onNextRoadClick() {

        }

        @Override
        public void onScanViewButtonClick() {

        }

        @Override
        public void onLockMap(boolean b) {

        }

        @Override
        public void onNaviViewLoaded() {

        }

        @Override
        public void onMapTypeChanged(int i) {

        }

        @Override
        public void onNaviViewShowMode(int i) {

        }
    };

    private AMapNaviViewOptions buildViewOptions() {

        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        viewOptions.setAutoChangeZoom(true);
        viewOptions.setAutoDrawRoute(true);
        viewOptions.setAutoLockCar(true);
        viewOptions.setScreenAlwaysBright(true);
        // NIGHT_MODE 0 forces day style, 1 forces night style and 2 chooses by the clock; any
        // other value leaves the night option untouched.
        switch (SpHelper.getInstance().getInt("NIGHT_MODE", 0)) {
            case 0:
                viewOptions.setNaviNight(false);
                break;
            case 1:
                viewOptions.setNaviNight(true);
                break;
            case 2:
                DateTime nowTime = DateTime.now();
                DateTime sixClock = new DateTime(nowTime.getYear(), nowTime.getMonthOfYear(), nowTime.getDayOfMonth(), 6, 0, 0);
                DateTime eighteenClock = new DateTime(nowTime.getYear(), nowTime.getMonthOfYear(), nowTime.getDayOfMonth(), 18, 0, 0);
                LogUtils.i("nowTime:" + nowTime.toString());
                LogUtils.i("sixClock:" + sixClock.toString());
                LogUtils.i("eighteenClock:" + eighteenClock.toString());
                // Day style applies only strictly between 06:00 and 18:00 of the current day. At
                // 14:30 both checks pass and night is off; at 19:00, or at exactly 06:00:00, night
                // is on.
                if (nowTime.isAfter(sixClock) && nowTime.isBefore(eighteenClock))
                    viewOptions.setNaviNight(false);
                else
                    viewOptions.setNaviNight(true);
                break;
        }
        viewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
        viewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_end_pointer));//导航终点图标
        viewOptions.setWayPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_waypoint_pointer));//途经点图标
        return viewOptions;
    }

    @Override
    public void onResume() {
        super.onResume();
        getmBinding().naviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getmBinding().naviView.onPause();
    }

    @Override
    public void unBind() {
        // The map view is destroyed before the base class unbinds, while the binding that holds it
        // is still available.
        getmBinding().naviView.onDestroy();
        super.unBind();
    }
}
