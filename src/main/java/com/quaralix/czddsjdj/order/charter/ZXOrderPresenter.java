/*
 * Runs a charter order screen. It shows the order and its pickup and drop-off way points in a
 * list, and lets the driver tick the points to route through. It then plans a driving route with
 * NaviManager and opens a navigation fragment once planning succeeds. init builds the list, starts
 * navigation setup, wires the listeners and then binds the order from the view; onNewIntent
 * rebinds the order only. Opening the swipe menu advances the order status through driver API
 * calls: 1 or 2 becomes 3, 3 becomes 4, and server code 7003 marks the order cancelled as 6.
 */
package com.quaralix.czddsjdj.order.charter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityOrderZxBinding;
import com.quaralix.czddsjdj.main.MainActivity;
import com.quaralix.czddsjdj.order.bean.Passenger;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.bean.WayPointBean;
import com.quaralix.czddsjdj.thridparty.speech.SpeechManager;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.NaviListenerAdapter;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.NaviManager;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.fragment.NaviFragment;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.smrv.SwipeMenuLayout;
import com.zalnonix.ui.widget.smrv.listener.SwipeListener;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.permission.PermissionUtils;

import rx.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the current order, the way point list, the adapter, the lazily created NaviManager and the
 * cached NaviFragment; the view supplies the activity, the order bean and all user feedback.
 */
public class ZXOrderPresenter extends BaseViewModel<ActivityOrderZxBinding, ZXOrderActivityView> {

    /**
     * Handles navigation engine callbacks; init and route failures show an indefinite snackbar
     * whose retry action reruns initNavi3 or calculateRoute.
     */
    private NaviListenerAdapter naviListener = new NaviListenerAdapter() {
        @Override
        public void onInitNaviFailure() {
            LogUtils.i();
            // The init result is stored through a static call on NaviManager, not on this
            // presenter's naviManager instance.
            NaviManager.setInitSucceed(false);
            showInitFailureSnackbar();
        }

        @Override
        public void onInitNaviSuccess() {
            LogUtils.i();
            NaviManager.setInitSucceed(true);
        }

        private void showInitFailureSnackbar() {
            // The snackbar is indefinite, so it stays until retry is tapped, and onRetryInitClick
            // dismisses it before it starts init again.
            SnackbarUtils.with(getmBinding().shmlController)
                    .setMessage("初始化路径导航失败").setMessageColor(Color.WHITE)
                    .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                    .setAction("重试", ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent), (v) -> onRetryInitClick(v)).show();
        }

        void onRetryInitClick(View v) {
            SnackbarUtils.dismiss();
            initNavi3();
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            LogUtils.i("aMapCalcRouteResult.getErrorCode():" + aMapCalcRouteResult.getErrorCode());
            getmView().showProgress(false, 0);
            // Clears every way point's checkbox visibility and checked state, so each new route
            // selection starts with nothing ticked.
            if (adapter != null && EmptyUtils.isNotEmpty(adapter.getData())) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setCheckVisible(false);
                    adapter.getData().get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
            // Restores the idle button layout: the navi icon is shown again and the confirm button
            // that started this route is hidden.
            getmBinding().ivNavi.setVisibility(View.VISIBLE);
            getmBinding().btnNavi.setVisibility(View.GONE);
            getNaviManager().startNavi(1);
            getmView().showNaviFrag(true);
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            LogUtils.i(result.getErrorCode());
            getmView().showProgress(false, 0);
            // Hides the progress shown by calculateRoute, then offers a retry that plans again
            // with the way points that are still checked.
            SnackbarUtils.with(getmBinding().shmlController)
                    .setMessage("路径规划失败").setMessageColor(Color.WHITE)
                    .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                    .setAction("重试", ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent),
                            (v) -> onRetryRouteClick(v)).show();
        }

        void onRetryRouteClick(View v) {
            SnackbarUtils.dismiss();
            calculateRoute();
        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
            super.onLocationChange(aMapNaviLocation);
        }
    };
    private NaviManager naviManager;

    /**
     * The binding and view are handed to BaseViewModel, which later exposes them through
     * getmBinding and getmView.
     */
    public ZXOrderPresenter(ActivityOrderZxBinding binding, ZXOrderActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // initRecyclerView creates the adapter before bindOrderView runs, so the binding step
        // normally reuses that adapter; bindOrderView does nothing while the view returns no
        // order.
        initRecyclerView();
        initNavi3();
        initListeners();
        order = getmView().getOrderBean();
        bindOrderView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only rereads and rebinds the order; the adapter, listeners and navigation manager from
        // init are reused.
        order = getmView().getOrderBean();
        bindOrderView();
    }

    private TakeOrderBean order;
    private List<WayPointBean> wayPoints;
    private NaviFragment naviFragment;

    /**
     * When visible, removes any existing fragment (looked up by its class-name tag if not cached)
     * and replaces rl_frag_navi with a new one bound to the view. When hidden, removes the
     * fragment and stops navigation. Any exception is logged and not rethrown.
     */
    void setNaviFragmentVisible(boolean visible) {
        FragmentTransaction ft = null;
        try {
            FragmentManager fm = getmView().getmActivity().getSupportFragmentManager();
            if (fm != null) {
                if (naviFragment == null) {
                    naviFragment = (NaviFragment) fm.findFragmentByTag(NaviFragment.class.getName());
                }
                ft = getmView().getmActivity().getSupportFragmentManager().beginTransaction();
            }
            if (visible) {
                if (naviFragment != null && ft != null) {
                    // Removal and replace share one transaction, so a single commit swaps the old
                    // fragment for the new one.
                    ft.remove(naviFragment);
                }
                naviFragment = new NaviFragment();
                naviFragment.bindOrderActivityView(getmView());
                if (ft != null) {
                    ft.replace(R.id.rl_frag_navi, naviFragment, NaviFragment.class.getName()).commit();
                }
            } else {
                if (naviFragment != null) {
                    if (ft != null) {
                        ft.remove(naviFragment).commit();
                    }
                    // The cached reference is dropped even when no transaction could be started.
                    naviFragment = null;
                }
                // Navigation is stopped on every hide, including when no fragment existed.
                stopNavi2();
            }
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Voice is enabled on the listener before it is handed to initNavi; init and the init-failure
     * retry both call this.
     */
    void initNavi3() {
        if (naviListener != null) {
            naviListener.setVoiceEnable(true);
        }
        getNaviManager().initNavi(naviListener);
    }

    NaviManager getNaviManager() {
        // Created on first use, so unBind can call this even if navigation was never started.
        if (naviManager == null) {
            naviManager = new NaviManager();
        }
        return naviManager;
    }

    private void stopNavi2() {
        getNaviManager().stopNavi();
    }

    /**
     * 计算路线
     */
    void calculateRoute() {
        // The route starts at the last location in LocationHolder and ends at the order's end
        // point. Ticked way points become stops in list order; with three points and only the
        // second ticked, one stop is added. The route result arrives in naviListener, which hides
        // the progress.
        NaviLatLng startNaviLatLng = null;
        NaviLatLng endNaviLatLng = null;
        getmView().showProgress(true, 0);
        // Any running navigation is stopped before the manager is given new points.
        stopNavi2();
        List<NaviLatLng> wayPointsLatLng = new ArrayList<>();

        AMapLocation mapLocation = LocationHolder.getmIntance().getmLocation();
        // A missing fix, or a latitude of exactly 0, is passed on as a null start.
        startNaviLatLng = mapLocation == null || 0 == mapLocation.getLatitude() ? null : new NaviLatLng(mapLocation.getLatitude(), mapLocation.getLongitude());

        // An end point with either coordinate equal to 0 counts as no destination.
        endNaviLatLng = 0. == order.getEndLatitude() || 0. == order.getEndLongitude() ? null : new NaviLatLng(order.getEndLatitude(), order.getEndLongitude());

        if (adapter != null && EmptyUtils.isNotEmpty(adapter.getData())) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                WayPointBean item = adapter.getData().get(i);
                if (item.isCheck()) {
                    NaviLatLng wayPoint = new NaviLatLng(item.getPointLatitude(),
                            item.getPointLongitude());
                    wayPointsLatLng.add(wayPoint);
                }
            }
        }
        // The start is set even without a destination, but no route is calculated in that case.
        getNaviManager().addStartLatLng(startNaviLatLng);
        if (endNaviLatLng != null) {
            // Stops are only added when at least one way point is checked.
            if (EmptyUtils.isNotEmpty(wayPointsLatLng)) {
                LogUtils.i("wayPoints:" + wayPointsLatLng.toString());
                getNaviManager().addWayPoints(wayPointsLatLng);
            }
            getNaviManager().addEndLatLng(endNaviLatLng);
            getNaviManager().calculateDriveRoute();
        } else {
            getmView().showTip("没有目的地");
        }
    }

    /**
     * Writes the order into the binding and shows the set-out time in the device locale, e.g. 5
     * March 14:07 becomes "03月05日 14:07". It refreshes the status UI, gives the adapter a new way
     * point list and hides the navigation fragment.
     */
    private void bindOrderView() {
        if (order != null) {
            getmBinding().setOrder(order);
            getmBinding().tvTime.setText(TimeUtils.millis2String(order.getSetouttime(),
                    new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())));
            getmView().setUpOrderStatus(order.getStatus());
            if (wayPoints != null) {
                wayPoints.clear();
            }
            // A new list is built on each bind, so the order's own list object is never the one
            // the adapter holds; the WayPointBean items themselves are shared.
            wayPoints = new ArrayList<>();

            if (EmptyUtils.isNotEmpty(order.getWayPoints())) {
                LogUtils.i(order.getWayPoints().toString());
                wayPoints.addAll(order.getWayPoints());
            }

            // Creates an adapter only if none exists yet.
            if (adapter == null) {
                adapter = new ZXOrderAdapter(getmView().getmActivity());
                (((ActivityOrderZxBinding) binding)).xrv.setAdapter(adapter);
            }
            adapter.setData(wayPoints);
            adapter.setOnZXItemClickListener(itemClickListener);
            getmView().showNaviFrag(false);
        }
    }

    /**
     * Shared by the route callbacks, calculateRoute and the click handlers, each of which checks
     * it for null before use.
     */
    ZXOrderAdapter adapter;

    /**
     * Pull-to-refresh, load-more and nested scrolling are disabled because the list only ever
     * holds the order's way points.
     */
    private void initRecyclerView() {
        (((ActivityOrderZxBinding) binding)).xrv.setPullRefreshEnabled(false);
        (((ActivityOrderZxBinding) binding)).xrv.setLoadingMoreEnabled(false);
        (((ActivityOrderZxBinding) binding)).xrv.setNestedScrollingEnabled(false);
        (((ActivityOrderZxBinding) binding)).xrv.setFocusableInTouchMode(false);
        (((ActivityOrderZxBinding) binding)).xrv.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        adapter = new ZXOrderAdapter(getmView().getmActivity());
        (((ActivityOrderZxBinding) binding)).xrv.setAdapter(adapter);
    }

    private void initListeners() {
        getmBinding().shmlController.setSwipeListener(new SwipeListener() {
            // Starts at 0, so the first menu opening is always accepted.
            private long lastMenuOpenTime;

            @Override
            public void beginMenuOpened(SwipeMenuLayout mSwipeMenuLayout) {
                long now = System.currentTimeMillis();
                long diff = now - lastMenuOpenTime;
                // Debounces openings: if one is accepted at 5000 ms, one at 5800 ms (diff 800) is
                // ignored and one at 6200 ms is accepted. Ignored openings do not move
                // lastMenuOpenTime.
                if (diff > 1000) {
                    // Closes the menu again after one second and sends the status update for the
                    // order's current status.
                    scheduleCloseSwipe();
                    updateOrderStatus2();
                    lastMenuOpenTime = now;
                }
            }
        });
        // The confirm button stays hidden until the navi icon switches the list into selection
        // mode.
        getmBinding().btnNavi.setVisibility(View.GONE);
        getmBinding().ivNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode shows the checkbox on every way point and swaps the icon for the
                // confirm button, which then runs calculateRoute.
                if (adapter == null || !EmptyUtils.isNotEmpty(adapter.getData())) {
                    getmView().showTip("暂无导航数据");
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheckVisible(true);
                    }
                    adapter.notifyDataSetChanged();
                    getmView().showTip("请手动勾选需要导航的上车/下车点");
                    getmBinding().ivNavi.setVisibility(View.GONE);
                    getmBinding().btnNavi.setVisibility(View.VISIBLE);
                }
            }
        });
        getmBinding().btnNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateRoute();
            }
        });
    }

    /**
     * Maps a status to the slide text: 1 and 2 share one text and 3 has its own. Status 4 returns
     * to MainActivity and finishes this activity; status 6 also shows a toast and speaks before
     * doing the same. Any other value is ignored.
     */
    void handleOrderAction(int status) {
        switch (status) {
            case 1:
            case 2:
                setTipText("出发去接乘客");
                break;
            case 3:
                setTipText("确认费用");
                break;
            case 4:
                MainActivity.startMain(getmView().getmActivity());
                getmView().getmActivity().finish();
                break;
            case 6:
                setTipText("订单取消");
                getmView().showToast("订单已取消");
                SpeechManager.getInstance().startSpeaking("订单已取消");
                MainActivity.startMain(getmView().getmActivity());
                getmView().getmActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Handles taps on passengers and way points in the list rows.
     */
    private ZXOrderAdapter.OnZXItemClickListener itemClickListener = new ZXOrderAdapter.OnZXItemClickListener() {
        @Override
        public void onPassengerClick(View view, int position, Passenger item) {
            // Without CALL_PHONE the permission is only requested and no call is placed, so the
            // driver must tap again once it is granted.
            if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestCallPermission();
            } else if (item.getPhone() != null && !TextUtils.isEmpty(item.getPhone())) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The stored phone value is passed through CryptoUtils.decryptHttp before being
                // dialled.
                intent.setData(Uri.parse("tel:" + CryptoUtils.decryptHttp(item.getPhone())));
                getmView().getmActivity().startActivity(intent);
            } else {
                getmView().showTip("未获取到电话信息");
            }
        }

        @Override
        public void onWayPointClick(View view, int position, WayPointBean item) {
            switch (view.getId()) {
                // The row's navi icon toggles the point and plans a route at once, using every
                // point currently checked.
                case R.id.iv_navi:
                    item.setCheck(item.isCheck() ? false : true);
                    LogUtils.i(item.toString());
                    calculateRoute();
                    break;
                // The checkbox only toggles the point; the route is planned later with the confirm
                // button.
                case R.id.chb:
                    LogUtils.i(item.toString());
                    item.setCheck(item.isCheck() ? false : true);
                    LogUtils.i(item.toString());
                    break;
            }
        }
    };

    private void setTipText(CharSequence text) {
        getmBinding().tvSlideText.setText(text);
    }

    /**
     * Relies on order being set by bindOrderView, since it reads the status without a null check.
     * For status 1 or 2 it sends the start request; for 3 it sends an update with the current POI
     * name, address and coordinates. For 4 it only refreshes the status UI.
     */
    private void updateOrderStatus2() {
        AMapLocation location = LocationHolder.getmIntance().getmLocation();
        switch (order.getStatus()) {
            case 1:
            case 2: {
                add(DriverApi.ApiService.getInstance().updateOrderStatus_orderStart(order.getId(), order.getServiceType(), order.getNo()),
                        new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(HttpResponse response) {
                                // The local bean is updated first, and the UI is then refreshed
                                // from it.
                                setOrderStatus(3);
                                getmView().setUpOrderStatus(order.getStatus());
                            }

                            @Override
                            protected void onFailure(int code, String message, String error) {
                                super.onFailure(code, message, error);
                                // Code 6999 is handled like success and moves the order to status
                                // 3.
                                if (code == 6999) {
                                    setOrderStatus(3);
                                    getmView().setUpOrderStatus(order.getStatus());
                                } else if (code == 7003) {
                                    markOrderCancelled();
                                }
                            }
                        }, true);
            }
            break;
            case 3: {
                if (location == null) {
                    getmView().showTip("未获取到定位信息");
                    // Exits the switch without sending any request when there is no location fix.
                    break;
                }
                add(DriverApi.ApiService.getInstance().updateOrderStatus(order.getId(),
                        order.getType(), order.getNo(), 11, location.getPoiName(),
                        location.getAddress(), location.getLatitude(), location.getLongitude()),
                        new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(HttpResponse response) {
                                if (order != null) {
                                    setOrderStatus(4);
                                    getmView().setUpOrderStatus(order.getStatus());
                                }
                            }

                            @Override
                            protected void onFailure(int code, String message, String error) {
                                super.onFailure(code, message, error);
                                if (code == 7003) {
                                    markOrderCancelled();
                                }
                            }
                        }, true);
            }
            break;
            case 4:
                getmView().setUpOrderStatus(order.getStatus());
                break;
            default:
                break;
        }
    }

    private void setOrderStatus(int status) {
        // Writes only when an order exists and the status actually changes; otherwise nothing
        // happens.
        if (order != null && order.getStatus() != status) {
            order.setStatus(status);
        }
    }

    private void markOrderCancelled() {
        setOrderStatus(6);
        // Refreshes the UI with 6 directly rather than reading it back from the order.
        getmView().setUpOrderStatus(6);
    }

    private void scheduleCloseSwipe() {
        // Emits one item after a one-second delay, then closes the swipe menu. Registering it
        // through add keeps it alongside the presenter's other subscriptions.
        add(Observable.just(1).delay(1, TimeUnit.SECONDS), (o) -> closeSwipeLayout(o));
    }

    private void closeSwipeLayout(Object o) {
        try {
            LogUtils.i("closeSwipeLayout");
            getmBinding().shmlController.smoothCloseBeginMenu();
        } catch (IllegalArgumentException e) {
            LogUtils.i(e.getMessage());
        }
    }

    @Override
    public void unBind() {
        // The base cleanup runs first; then navigation is stopped and this presenter's listener is
        // detached from the manager.
        super.unBind();
        stopNavi2();
        getNaviManager().removeAMapNaviListener(naviListener);
    }


    private void requestCallPermission() {
        // Request code 1118 is the code that onPermissionGranted and onPermissionDenied treat as
        // the phone-call request.
        String rationale = DimenUtils.getString(R.string.permission_request_call_phone);
        PermissionUtils.requestPermissions(getmView().getmActivity(), rationale, android.R.string.ok,
                R.string.cancel, 1118, new String[]{Manifest.permission.CALL_PHONE});
    }

    void dispatchPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the activity's permission result, together with the activity, to PermissionUtils.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionGranted(int requestCode, List<String> perms) {
        // Request 1112 needs no action when granted; granting 1118 only shows a tip and does not
        // redial.
        switch (requestCode) {
            case 1112:
                break;
            case 1118:
                getmView().showTip("已获取拨打电话的权限");
                break;
        }
    }

    void onPermissionDenied(int requestCode, List<String> perms) {
        // For 1112 the dialog's settings action finishes the activity; for 1118 the dialog's
        // action does nothing.
        switch (requestCode) {
            case 1112:
                PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                        DimenUtils.getString(R.string.permission_request_location),
                        R.string.setting, android.R.string.cancel,
                        (dialog, which) -> finishOnDialogClick(dialog, which),
                        perms);
                break;
            case 1118:
                PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                        DimenUtils.getString(R.string.permission_request_call_phone),
                        R.string.setting, android.R.string.cancel,
                        (dialog, which) -> noOpDialogClick(dialog, which),
                        perms);
                break;
        }
    }

    /**
     * Closes the order screen from the location-permission dialog.
     */
    final void finishOnDialogClick(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    /**
     * Leaves the screen open after the phone-permission dialog.
     */
    private static void noOpDialogClick(DialogInterface dialog, int which) {

    }
}
