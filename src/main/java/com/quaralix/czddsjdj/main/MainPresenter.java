/*
 * Drives the driver home screen: it builds the three-page pager and tabs, wires clicks and
 * messenger tokens, and on start fetches notices, online status and any unfinished order. Going
 * online, by button or by server status, shows the listening state and starts a location trace
 * plus a timer whose ticks re-run the permission request. A granted request starts a single
 * location fix; the result goes to LocationHolder, may add a distance point for the stored
 * in-service order, and is uploaded. The wake lock, GPS prompt and order prompt are built lazily
 * and reused, and unBind tears all of this down.
 */
package com.quaralix.czddsjdj.main;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityMainBinding;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.db.entity.DistanceTimeEntity;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.quaralix.czddsjdj.main.adapter.NoticeMarqueeFactory;
import com.quaralix.czddsjdj.main.bean.IsOnLineBean;
import com.quaralix.czddsjdj.main.bean.NoticeBean;
import com.quaralix.czddsjdj.main.frag.home.MainCyFragment;
import com.quaralix.czddsjdj.main.frag.my.MainMyFragment;
import com.quaralix.czddsjdj.main.frag.order.MainOrderFragment;
import com.quaralix.czddsjdj.main.mode.ZXModeActivity;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.charter.ZXOrderActivity;
import com.quaralix.czddsjdj.order.common.CommonOrderActivity;
import com.quaralix.czddsjdj.order.finish.FinishOrderActivity;
import com.quaralix.czddsjdj.thridparty.speech.SpeechManager;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationTrace;
import com.quaralix.czddsjdj.thridparty.amaplocation.location.LocationAlarmScheduler;
import com.quaralix.czddsjdj.thridparty.push.PushManager2;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.flyco.dialog.widget.MaterialDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.BaseFragmentPagerAdapter;
import com.zalnonix.ui.click.DelayClickListener;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.marqueen.MarqueeFactory;
import com.zalnonix.ui.widget.marqueen.listener.OnItemClickListener;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.permission.PermissionHelper;
import com.zalnonix.utils.sp.SpHelper;
import com.kelin.mvvmlight.messenger.Messenger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainPresenter extends BaseViewModel<ActivityMainBinding, MainActivityView> {
    /**
     * Pages and their tab titles are kept in matching order: index 0 is the "我的" page, 1 the home
     * page shown first, 2 the order page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Last keep-on value applied to the wake lock; it starts from the "SCREEN_LIGHT" preference
     * and is compared against messenger updates so the lock is only touched on a real change.
     */
    private boolean screenKeepOn;//保持屏幕亮
    /**
     * Created on first use and reused; it is not reference counted, so a single release undoes any
     * number of acquires.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Held separately so intents and unBind can be forwarded to each page; they stay null until
     * setupFragments runs.
     */
    private MainCyFragment cyFragment;
    private MainOrderFragment orderFragment;
    private MainMyFragment myFragment;

    /**
     * Created lazily by startLocationTrace and kept for later stop and restart calls.
     */
    private LocationTrace locationTrace;
    /**
     * Periodic tick while online; replaced on each startTimer and cancelled on going offline or in
     * unBind.
     */
    private Subscription timerSubscription;

    /**
     * GPS prompt, built once in checkGpsEnabled and reused on every later check.
     */
    private MaterialDialog gpsDialog;
    //开启的订单
    TakeOrderBean currentOrder;
    /**
     * Built once on the first unfinished order; its button reads currentOrder at click time, so a
     * later fetch changes where it leads.
     */
    MaterialDialog orderDialog;

    public MainPresenter(ActivityMainBinding binding, MainActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // Fragments and the adapter must exist before setupTabs links the tab layout to the pager.
        setupFragments();
        setupTabs();

        // Click handlers and messenger tokens are wired before any request can switch the view
        // into the online state.
        bindMessages();

        loadNotice();

        // Both requests are asynchronous; their results arrive later through the subscribers and
        // may switch the view and the app's order state.
        loadOnlineStatus();
        loadUnfinishedOrder();
        //注册推送
        PushManager2.getInstance().setPushId();
        //开启定位服务,用来轮询开启定位
        new LocationAlarmScheduler().locationAlarm(getmView().getmActivity());
        // Checks GPS first, then asks for fine location with request code 1112; a grant leads to a
        // single location fix in onPermissionsGranted.
        requestLocationPermission();

        // Restores the saved keep-screen-on choice; it defaults to false, so nothing is acquired
        // unless it was turned on.
        screenKeepOn = SpHelper.getInstance().getBoolean("SCREEN_LIGHT", false);
        if (screenKeepOn)
            acquireWakeLock(screenKeepOn);
    }

    /**
     * Turns the dim-screen wake lock on or off. With true it acquires for 24*60*60*1000 =
     * 86,400,000 ms, one day, and shows a tip; with false it releases. Any exception is only
     * logged.
     */
    private void acquireWakeLock(boolean mKeepScreenOn) {
        try {
            PowerManager pm = (PowerManager) getmView().getmActivity().getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                // The lock is created on the first call only; later calls reuse it, so on and off
                // always act on the same lock.
                if (wakeLock == null)
                    wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myLock");
                PowerManager.WakeLock wl = wakeLock;
                if (wl != null) {
                    // Without reference counting, repeated acquire calls do not need matching
                    // releases.
                    wl.setReferenceCounted(false);
                    if (mKeepScreenOn) {
                        wl.acquire(24 * 60 * 60 * 1000L /*超时一天 */);
                        getmView().showTip("已设置屏幕常亮，将以低亮度保持常亮");
                    } else {
                        wl.release();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
    }

    /**
     * Forwards the new intent to each page that has been created; the pages are null until
     * setupFragments runs.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (myFragment != null) myFragment.onNewIntent(intent);
        if (cyFragment != null) cyFragment.onNewIntent(intent);
        if (orderFragment != null) orderFragment.onNewIntent(intent);
    }

    /**
     * Shows or hides the mode entry row rlMode, which opens the voice mode screen when clicked.
     */
    void setModeLayoutVisible(boolean visible) {
        if (visible) {
            getmBinding().rlMode.setVisibility(View.VISIBLE);
        } else {
            getmBinding().rlMode.setVisibility(View.GONE);
        }
    }

    void setTrackViewVisible(boolean visible) {
        if (visible) {
            getmBinding().rlMode.setVisibility(View.VISIBLE);
        } else {
            getmBinding().rlMode.setVisibility(View.GONE);
        }
    }


    /**
     * 获取 是否有未完成的订单
     */
    void loadUnfinishedOrder() {
        // A non-null order is stored locally unless its service type is 6 and is announced by a
        // non-cancellable dialog. A null order clears the app's current-order state and the local
        // order table.
        add(DriverApi.ApiService.getInstance().getUnfinishOrder(), new HttpSubscriber<HttpResponse<TakeOrderBean>, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse<TakeOrderBean> response) {
                currentOrder = response.getData();
                if (currentOrder != null) {
                    LogUtils.i(currentOrder.toString());
                    // Service type 6 orders are neither saved nor made the current order here, so
                    // the location listener records no distance for them through this path.
                    if (currentOrder.getServiceType() != 6) {
                        currentOrder.insertOrReplace();//保存订单
                        DrApp.setCurrentOrderId(currentOrder.getId(), currentOrder.getServiceType());
                        // Status 3 turns on distance recording, which the location listener checks
                        // before inserting DistanceTimeEntity points.
                        if (currentOrder.getStatus() == 3)
                            DrApp.setNeedCalDistanceInService(true);
                    }

                    // The dialog is built once; cancel on touch and back are off, so its single
                    // button is the only way to close it.
                    if (orderDialog == null) {
                        orderDialog = new MaterialDialog(getmView().getmActivity());
                        orderDialog.setCanceledOnTouchOutside(false);
                        orderDialog.setCancelable(false);
                        orderDialog.isTitleShow(false)
                                .btnNum(1)
                                .content("有进行中的订单")
                                .btnText("现在出发");
                        orderDialog.setOnBtnClickL(() -> {
                            if (orderDialog != null && orderDialog.isShowing())
                                orderDialog.dismiss();
                            // Routing uses the order as it stands at click time: type 6 goes to
                            // ZXOrderActivity; otherwise status 4 goes to FinishOrderActivity and
                            // any other status to CommonOrderActivity, with status 3 first turning
                            // distance recording back off.
                            if (currentOrder.getServiceType() == 6) {
                                ZXOrderActivity.start(getmView().getmActivity(), currentOrder);
                            } else {
                                if (currentOrder.getStatus() == 3)
                                    DrApp.setNeedCalDistanceInService(false);
                                if (currentOrder.getStatus() == 4) {
                                    FinishOrderActivity.start(getmView().getmActivity(), currentOrder);
                                } else
                                    CommonOrderActivity.start(getmView().getmActivity(), currentOrder);
                            }
                        });
                    }
                    // Shown again on every fetch that returns an order, unless it is already
                    // visible.
                    if (orderDialog != null && !orderDialog.isShowing())
                        orderDialog.show();
                } else {
                    // No unfinished order: hide a stale prompt, reset the current order id and
                    // type to 0, stop distance recording and delete every stored TakeOrderBean.
                    if (orderDialog != null && orderDialog.isShowing())
                        orderDialog.dismiss();
                    DrApp.setCurrentOrderId(0, 0);
                    DrApp.setNeedCalDistanceInService(false);
                    TakeOrderBean.deleteAll();
                }

            }
        });
    }

    private void loadNotice() {
        // Fetches the notice list and hands it to showNotices, which hides the banner for null or
        // empty data.
        add(DriverApi.ApiService.getInstance().notice(1), new HttpSubscriber<HttpResponse<List<NoticeBean>>, MainActivityView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<List<NoticeBean>> response) {
                LogUtils.i(response.toString());
                showNotices(response.getData());
            }
        });
    }

    /**
     * 显示公告消息
     */
    private void showNotices(List<NoticeBean> notices) {
        // A null or empty list hides the banner and stops the marquee; otherwise the banner is
        // made visible first.
        if (EmptyUtils.isNotEmpty(notices)) {
            LogUtils.i(notices.toString());
            if (getmBinding().llNotice.getVisibility() != View.VISIBLE) {
                getmBinding().llNotice.setVisibility(View.VISIBLE);
            }
            // Only entries with read_flag 0 go to the marquee; for example, three notices with
            // flags 0, 1, 0 give a two-item marquee. The banner stays visible even when every
            // notice is read.
            List<NoticeBean> noReads = new ArrayList<>();
            for (int i = 0; i < notices.size(); i++) {
                NoticeBean bean = notices.get(i);
                if (bean.getRead_flag() == 0) {
                    noReads.add(bean);
                }
            }
            MarqueeFactory<LinearLayout, NoticeBean> facotry = new NoticeMarqueeFactory(getmView().getmActivity());
            facotry.setData(noReads);
            getmBinding().marqueeNotice.setMarqueeFactory(facotry);
            getmBinding().marqueeNotice.startFlipping();
            // Clicking an item opens its url in WebViewActivity with the notice title; items
            // without a url do nothing.
            getmBinding().marqueeNotice.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClickListener(View view, Object data, int position) {
                    NoticeBean bean = (NoticeBean) data;
                    LogUtils.d("url :" + bean.getUrl());
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        WebViewActivity.loadUrl(getmView().getmActivity(), bean.getUrl(), bean.getTitle());
                    }
                }
            });
        } else {
            if (getmBinding().marqueeNotice.isFlipping()) getmBinding().marqueeNotice.stopFlipping();
            getmBinding().llNotice.setVisibility(View.GONE);
        }
    }


    /**
     * Registers messenger handlers with the activity as owner, which unBind later unregisters in
     * one call; token 1212 finishes the activity and token 1214 carries the keep-screen-on flag.
     */
    private void bindMessages() {

        Messenger.getDefault()
                .register(getmView().getmActivity(), 1212, () -> finishActivity());

        Messenger.getDefault()
                .register(getmView().getmActivity(), 1214, Boolean.class,
                        aBoolean -> onKeepScreenOnChanged(aBoolean));
        // tvDelete hides the notice banner until notices are shown again.
        getmBinding().tvDelete.setOnClickListener(v -> closeNotice(v));
        //播报模式
        getmBinding().rlMode.setOnClickListener(v -> onVoiceModeClick(v));
        // tvOutCar starts going online; it is disabled while online, so tvPickCar is the way back
        // offline.
        getmBinding().tvOutCar.setOnClickListener(new DelayClickListener() {
            @Override
            protected void onSingleClick(View v) {
                goOnline();
            }
        });
        getmBinding().tvPickCar.setOnClickListener(new DelayClickListener() {
            @Override
            protected void onSingleClick(View v) {
                goOffline();
            }
        });
    }

    final void finishActivity() {
        getmView().getmActivity().finish();
    }

    /**
     * Acts only when the flag differs from the last applied value. For example, a current false
     * and an incoming true acquire the lock, while a repeated true does nothing.
     */
    private void onKeepScreenOnChanged(Boolean aBoolean) {
        LogUtils.i("mKeepScreenOn:" + screenKeepOn + " aBoolean:" + aBoolean);
        if (screenKeepOn != aBoolean) {
            acquireWakeLock(aBoolean);
            screenKeepOn = aBoolean;
        }
    }

    private void closeNotice(View v) {
        getmBinding().marqueeNotice.stopFlipping();
        getmBinding().llNotice.setVisibility(View.GONE);
    }

    /**
     * Speaks the listener-mode string, then opens ZXModeActivity.
     */
    private void onVoiceModeClick(View v) {
        SpeechManager.getInstance().startSpeaking(getmView().getmActivity().getResources().getString(R.string.tv_listener_model));
        ZXModeActivity.start(getmView().getmActivity());
    }

    /**
     * Asks the server whether the driver is online: a bigType other than -1 means online and -1
     * means offline. Empty data leaves both the view and DrApp unchanged.
     */
    void loadOnlineStatus() {
        add(DriverApi.ApiService.getInstance().isOnlineInMain(),
                new HttpSubscriber<HttpResponse<IsOnLineBean>, BaseView>(false) {
                    @Override
                    protected void onSuccess(HttpResponse<IsOnLineBean> response) {
                        LogUtils.i(response.toString());
                        if (EmptyUtils.isNotEmpty(response.getData())) {
                            if (response.getData().getBigType() != -1) {
                                DrApp.setIsOnline(true);
                                showOnlineState();
                            } else {
                                DrApp.setIsOnline(false);
                                showOfflineState();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String title, String message) {
                        super.onFailure(code, title, message);
                        // Code 5002 is treated as offline; every other failure code is shown as a
                        // tip.
                        if (code == 5002) {
                            showOfflineState();
                            DrApp.setIsOnline(false);
                        } else
                            getmView().showTip(message);
                    }

                    @Override
                    protected void onUnauthorized() {
                        // After the base handling, an unauthorized response sends the driver to
                        // the login screen.
                        super.onUnauthorized();
                        LoginActivity.startLogin(getmView().getmActivity());
                    }

                    @Override
                    public boolean isShowTip() {
                        return false;
                    }
                }
        );
    }

    /**
     * Sends the service type saved under "KEY_SERVICE_TYPE"; on success it marks DrApp online,
     * speaks, and switches to the online state, which starts the location trace and timer.
     */
    private void goOnline() {
        add(DriverApi.ApiService.getInstance().httpOnLine(SpHelper.getInstance().getInt("KEY_SERVICE_TYPE")),
                new HttpSubscriber<HttpResponse, BaseView>(getmView(), true) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        LogUtils.i("goLine:" + response.toString());
                        DrApp.setIsOnline(true);
                        SpeechManager.getInstance().startSpeaking("开始接单");
                        showOnlineState();
                    }

                }
                , true);
    }

    /**
     * On success it marks DrApp offline, speaks, and restores the offline view, stopping the trace
     * and timer. Failure code 7005 has its message both shown and spoken; other codes get only the
     * base handling.
     */
    private void goOffline() {
        add(DriverApi.ApiService.getInstance().httpOffLine(),
                new HttpSubscriber<HttpResponse, BaseView>(getmView(), true) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        LogUtils.i("djOffline:" + response.toString());
                        DrApp.setIsOnline(false);
                        SpeechManager.getInstance().startSpeaking("停止接单");
                        showOfflineState();
                    }

                    @Override
                    protected void onFailure(int code, String title, String message) {
                        super.onFailure(code, title, message);
                        switch (code) {
                            case 7005:
                                getmView().showTip(message);
                                SpeechManager.getInstance().startSpeaking(message);
                                break;
                        }
                    }
                },
                true);
    }

    /**
     * 在线状态
     */
    private void showOnlineState() {
        getmBinding().ivRotate.setVisibility(View.VISIBLE);
        getmBinding().tvPickCar.setVisibility(View.VISIBLE);
        // Loads the rotate animation with a linear interpolator so the spin runs at constant
        // speed, then starts it on ivRotate.
        Animation operatingAnim = AnimationUtils.loadAnimation(getmView().getmActivity(), R.anim.anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        getmBinding().ivRotate.setAnimation(operatingAnim);

        getmBinding().ivRotate.startAnimation(operatingAnim);
        // Disabling tvOutCar blocks a second go-online request while listening.
        getmBinding().tvOutCar.setEnabled(false);
        getmBinding().tvOutCar.setText("听单中");
        // Location reporting runs only in this state; showOfflineState stops both the trace and
        // the timer.
        startLocationTrace();
        startTimer();

    }

    /**
     * 离线状态
     */
    private void showOfflineState() {
        // INVISIBLE rather than GONE keeps these views' space in the layout, so the buttons do not
        // shift between states.
        getmBinding().ivRotate.setVisibility(View.INVISIBLE);
        getmBinding().ivRotate.clearAnimation();
        getmBinding().tvPickCar.setVisibility(View.INVISIBLE);
        getmBinding().tvOutCar.setEnabled(true);
        getmBinding().tvOutCar.setText("出车");
        stopLocationTrace();
        stopTimer();
    }

    /**
     * Reuses one LocationTrace across online periods.
     */
    private void startLocationTrace() {
        if (locationTrace == null) locationTrace = new LocationTrace();
        locationTrace.startTrace();
    }

    private void stopLocationTrace() {
        if (locationTrace != null) locationTrace.stopUpdateTrace();
    }

    /**
     * Cancels any earlier timer first, so repeated calls to showOnlineState, for example after
     * each loadOnlineStatus in onRestart, never leave two timers running. The interval first fires
     * after 1 second and then every 60 seconds, with ticks delivered on the main thread because
     * each tick can show a dialog.
     */
    private void startTimer() {
        unsubscribeSubscription(timerSubscription);
        timerSubscription = Observable.interval(1, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(aLong));
        addSubscription(timerSubscription);
    }

    /**
     * Each tick re-checks GPS and re-runs the permission request with code 1128; a grant leads to
     * a single fix and an upload.
     */
    private void onTimerTick(Long aLong) {
        requestLocationUpdate();
    }

    private void stopTimer() {
        unsubscribeSubscription(timerSubscription);
    }

    /**
     * Pages are added with titles in the same order. The offscreen limit is size minus 1, which is
     * 2, so all three pages stay alive, and item 1 opens the home page first.
     */
    private void setupFragments() {
        fragments.add(myFragment = new MainMyFragment());
        fragments.add(cyFragment = new MainCyFragment());
        fragments.add(orderFragment = new MainOrderFragment());

        titles.add("我的");
        titles.add("代驾·专线");
        titles.add("订单");

        getmBinding().vpMain.setOffscreenPageLimit(fragments.size() - 1);
        BaseFragmentPagerAdapter adapter =
                new BaseFragmentPagerAdapter(getmView().getmActivity().getSupportFragmentManager(), fragments, titles);
        getmBinding().vpMain.setAdapter(adapter);
        getmBinding().vpMain.setCurrentItem(1);
    }

    /**
     * Adds three tabs, then links the tab layout to the pager so tab selection follows the pages.
     */
    private void setupTabs() {
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.setupWithViewPager(getmBinding().vpMain);
    }

    /**
     * 请求地图定位权限
     */
    private void requestLocationPermission() {
        checkGpsEnabled();
        // Code 1112 marks the startup request; onPermissionsDenied and onPermissionsGranted branch
        // on it.
        int requestCode = 1112;
        String perMission = DimenUtils.getString(R.string.permission_request_location);
        String[] permMissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionHelper.requestPermissions(getmView().getmActivity(), perMission, android.R.string.ok, R.string.cancel, requestCode, permMissions);
    }

    /**
     * 请求定位
     */
    private void requestLocationUpdate() {
        checkGpsEnabled();
        // Code 1128 marks the periodic request from the timer and from onRestart, kept apart from
        // the startup code 1112.
        int requestCode = 1128;
        String perMission = DimenUtils.getString(R.string.permission_request_location);
        String[] permMissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionHelper.requestPermissions(getmView().getmActivity(), perMission, android.R.string.ok, R.string.cancel, requestCode, permMissions);
    }

    void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    /**
     * For both request codes, the listener handed to the never-ask-again check finishes the
     * activity; other codes are ignored.
     */
    void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1112) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_location), R.string.setting,
                    android.R.string.cancel, (dialog, which) -> onExitPositive(dialog, which)
                    , perms);
        } else if (requestCode == 1128) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_location), R.string.setting,
                    android.R.string.cancel, (dialog, which) -> onExitNegative(dialog, which),
                    perms);
        }

    }

    final void onExitPositive(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    private void onExitNegative(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    /**
     * Both known codes start a single location fix with the shared locationListener; other codes
     * only log the first permission.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i(perms.get(0));
        if (requestCode == 1112) {//有定位权限,单次定位
            AMapLocationHelper.startSingleLocation(null, locationListener);
        } else if (requestCode == 1128) {//有定位权限,单次定位
            AMapLocationHelper.startSingleLocation(null, locationListener);
        }
    }

    /**
     * Handles each single fix. A fix with error code 0 is stored in LocationHolder, may add a
     * distance point, and is always uploaded; a failed fix shows its code and info as a tip; a
     * null location is ignored.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                LogUtils.i("accuracy=" + location.getAccuracy() + location);
            }
            if (location != null && location.getErrorCode() == 0) {
                // In the check below, operator precedence binds the accuracy limit only to types 5
                // and 6: type 1 passes at any accuracy, while types 5 and 6 need accuracy under
                // 200, so type 5 at 250 is skipped. Recording also needs the distance flag set.
                LocationHolder.getmIntance().setmLocation(location);
                // 大于200米的不要
                if ((location.getLocationType() == 1 ||
                        (location.getLocationType() == 5 ||
                                location.getLocationType() == 6)
                                && location.getAccuracy() < 200)
                        && DrApp.isNeedCalDistanceInService()) {
                    // Looks up the stored order by the app's current id and type; only an order
                    // still in status 3 gets the point, so a finished or missing order records
                    // nothing.
                    TakeOrderBean takeOrderBean = TakeOrderBean.getByOrderIdAndType(DrApp.getCurrentOrderId(), DrApp.getCurrentOrderBigType());
                    if (takeOrderBean != null && takeOrderBean.getStatus() == 3) {
                        LogUtils.i(takeOrderBean.toString());
                        DistanceTimeEntity.insert(takeOrderBean, location.getLatitude(), location.getLongitude(), location.getTime());
                    }
                }
                uploadLocation(location);
            } else {
                if (location != null)
                    getmView().showTip("定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    };

    /**
     * Sends coordinates, location type, accuracy, speed, bearing and fix time; the response body
     * is not used.
     */
    private void uploadLocation(AMapLocation location) {
        add(DriverApi.ApiService.getInstance().updateLocation(location.getLatitude(), location.getLongitude(), location.getLocationType(), location.getAccuracy(),
                location.getSpeed(), location.getBearing(), location.getTime()), new HttpSubscriber<HttpResponse, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse response) {

            }
        });
    }

    /**
     * On return to the screen, status and unfinished order are refreshed, and if DrApp says online
     * a location update is also requested. loadOnlineStatus may restart the timer through
     * showOnlineState.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadOnlineStatus();
        loadUnfinishedOrder();
        if (DrApp.isOnline())
            requestLocationUpdate();//上传位置
    }

    /**
     * Called before both permission requests. When GPS is off it shows the lazily built
     * non-cancellable prompt; when GPS is on it dismisses any open prompt.
     */
    private void checkGpsEnabled() {
        boolean isGpsEnable = AMapLocationHelper.isGPSOpen(getmView().getmActivity());
        LogUtils.i("isGpsEnable:" + isGpsEnable);
        if (!isGpsEnable) {
            if (gpsDialog == null) {
                gpsDialog = new MaterialDialog(getmView().getmActivity());
                gpsDialog.btnNum(1)
                        .btnText("去打开")
                        .setOnBtnClickL(() -> openLocationSettings()
                        );
                gpsDialog.setCanceledOnTouchOutside(false);
                gpsDialog.setCancelable(false);
                gpsDialog.isTitleShow(false)
                        .content("您的手机未打开GPS，请打开")
                        .contentGravity(Gravity.CENTER);
            }
            if (null != gpsDialog && !gpsDialog.isShowing())
                gpsDialog.show();
        } else {
            dismissGpsDialog();
        }
    }

    /**
     * Opens the system location settings with request code 1110 and closes the prompt; the next
     * checkGpsEnabled call shows it again if GPS is still off.
     */
    final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        getmView().getmActivity().startActivityForResult(intent, 1110);
        dismissGpsDialog();
    }

    private void dismissGpsDialog() {
        if (gpsDialog != null && gpsDialog.isShowing()) {
            gpsDialog.dismiss();
        }
    }

    /**
     * Tears down in order: messenger registrations for the activity, the location alarm and
     * service, the trace, the timer, each created page's link to the main view, speech, the
     * current order reference, and the wake lock if keep-on was active.
     */
    @Override
    public void unBind() {
        super.unBind();
        Messenger.getDefault().unregister(getmView().getmActivity());
        new LocationAlarmScheduler().stopLocationAlarmAndService(getmView().getmActivity());
        stopLocationTrace();
        stopTimer();
        if (cyFragment != null)
            cyFragment.unBindMainView();
        if (myFragment != null)
            myFragment.unBindMainView();
        if (orderFragment != null)
            orderFragment.unBindMainView();
        SpeechManager.getInstance().destroy();
        currentOrder = null;
        if (screenKeepOn) acquireWakeLock(false);
    }
}
