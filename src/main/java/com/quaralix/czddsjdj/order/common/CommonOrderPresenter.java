/*
 * Drives the driver's order screen: it loads or receives an order, advances its status when the
 * driver swipes the control, and adapts map, navigation, timers and panels to each status. Each
 * status step goes to the server first; only on success does setOrderStatusLocal change the bean,
 * after which the view is asked to set up the new status. setOrderStatus holds the per-status
 * screen logic, starting or stopping navigation and the RxJava polls for fare, wait fee, stalled
 * location and navigation health. Trip distance comes from trace points stored in
 * DistanceTimeEntity by the navigation listener and single-location callbacks. At arrival those
 * points are uploaded, the stored distance may be corrected against a processed trace, and the
 * order is closed. Location work goes through runtime-permission request codes whose grant selects
 * the listener that handles the one-off reading.
 */
package com.quaralix.czddsjdj.order.common;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.app.AppStorage;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.binding.CommonOrderBinding;
import com.quaralix.czddsjdj.citylocation.locationmap.SelectLocationMapActivity;
import com.quaralix.czddsjdj.db.entity.DistanceTimeEntity;
import com.quaralix.czddsjdj.db.entity.OrderTraceEntity;
import com.quaralix.czddsjdj.api.DriverApi.ApiService;
import com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsActivity;
import com.quaralix.czddsjdj.order.amount.OrderAmountActivity;
import com.quaralix.czddsjdj.order.bean.OrderAmountBean;
import com.quaralix.czddsjdj.order.bean.OrderTraceBean;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.finish.FinishOrderActivity;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.AmapLocationManager;
import com.quaralix.czddsjdj.thridparty.amaplocation.GeoSearchUtil;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.NaviListenerAdapter;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.NaviManager;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.fragment.NaviFragment;
import com.quaralix.czddsjdj.thridparty.speech.SpeechManager;
import com.flyco.dialog.widget.MaterialDialog;
import com.zalnonix.http.HttpManager;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.smrv.SwipeMenuLayout;
import com.zalnonix.ui.widget.smrv.listener.SwipeListener;
import com.zalnonix.utils.BitmapUtils;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.zxy.tiny.Tiny;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class CommonOrderPresenter extends BaseViewModel<CommonOrderBinding, CommonOrderActivityView> {

    // 退出行程
    public ReplyCommand exitCommand = new ReplyCommand<>(this::showExitDialog);
    // 订单详情
    public ReplyCommand arriveCommand = new ReplyCommand<>(() -> onDetailsClick(null));
    // 拨打乘客电话
    public ReplyCommand pickupCommand = new ReplyCommand<>(this::callPassenger);
    // 移动到当前位置
    public ReplyCommand chargeCommand = new ReplyCommand<>(this::moveToCurrentLocation);
    // 定位
    public ReplyCommand locateCommand = new ReplyCommand<>(this::onLocateClick);
    // 选择终点
    public ReplyCommand mapCommand = new ReplyCommand<>(this::selectLocationOnMap);
    /**
     * Left empty; setup happens in initOnStart, which needs the saved-state Bundle for the map
     * view.
     */
    @Override
    protected void init() {

    }

    public CommonOrderPresenter(CommonOrderBinding binding, CommonOrderActivityView view) {
        super(binding, view);
    }

    /**
     * Taken from the binding's map view in initMap; markers, traffic, camera moves and clear() all
     * go through it.
     */
    private AMap aMap;
    private Marker startMarker;
    private Marker endMarker;
    private Marker driverMarker;
    private Marker cruiseMarker;
    /**
     * Points last fitted by updateMarkers. When non-empty, initialLocationListener refits the
     * camera to them instead of centring on the new reading.
     */
    private List<LatLng> routePoints;

    /**
     * Circular avatar made from AppStorage.headImage. It is used as the car icon for service type
     * 2 in status 10 and recycled by stopNaviAndClear and on entering status 3.
     */
    private Bitmap driverBitmap;
    /**
     * Trace points rebuilt from DistanceTimeEntity at arrival. They are serialized into traceJson
     * and also sent to the trace-processing query.
     */
    private ArrayList<OrderTraceBean> traceBeans;
    private String traceJson;
    /**
     * Set once the trace upload succeeds, so a repeated arrival attempt skips rebuilding and
     * uploading and goes straight to the POI lookup.
     */
    private boolean isTraceUploaded;
    /**
     * Counts low-accuracy retries in retryLocationListener; reset to 0 whenever a point is stored.
     */
    private int accuracyRetryCount;
    /**
     * Incremented by long presses on the fare text; refreshAmount shows distance and time when it
     * is a non-zero multiple of 3.
     */
    private int longClickCount;
    /**
     * Distance last sent with the fare request, in kilometres; waitTimeMillis below is the
     * matching wait time in milliseconds.
     */
    private double totalDistanceKm;
    private long waitTimeMillis;
    /**
     * Planned route length in metres. saveTraceDistance compares it with traceDistance and uses
     * the larger of the two.
     */
    private double routeDistance;
    private double traceDistance;
    /**
     * Fetched lazily by checkVolume the first time the volume is checked.
     */
    private AudioManager audioManager;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.i(outState != null ? outState.toString() : "null == outState");
        if (mOrderBean != null && outState != null)
            outState.putParcelable(TakeOrderBean.class.getName(), mOrderBean);
    }

    protected void logState(Bundle savedInstanceState) {
        LogUtils.i(savedInstanceState != null ? savedInstanceState.toString() : "null == outState");
    }

    /**
     * The order on screen, null until taken from the view or loaded from the server. Package
     * access lets CommonOrderNaviListener read its status. Most methods return early through
     * checkOrderMissing while it is null.
     */
    TakeOrderBean mOrderBean;
    /**
     * 初始化订单界面
     */
    protected void initOnStart(Bundle savedInstanceState) {
        LogUtils.i("onActivityStart(Bundle savedInstanceState)");
        getmBinding().setViewModel(this);
        // Navigation is initialised before initMap, and initMap installs the map-loaded callback
        // that runs startNavi2.
        initNavi2();
        mOrderBean = getmView().getOrderBean();
        initMap(savedInstanceState);
        // Without an order from the view, the unfinished order is fetched. Its callback binds the
        // order later, so code after this call cannot assume mOrderBean is set.
        if (mOrderBean == null) loadUnfinishedOrder();
        else bindOrderInfo();
        getmView().showNaviFrag(false);
        initListeners();
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.i("onNewIntent(Intent intent)");
        mOrderBean = getmView().getOrderBean();
        if (mOrderBean == null) loadUnfinishedOrder();
        else bindOrderInfo();
    }
    /**
     * 查看订单详情
     */
    void onDetailsClick(View view) {
        // Opens the details screen with request code 1129, passing the numeric id as a string.
        if (checkOrderMissing()) return;
        OrderDetailsActivity.startOrderDetails(getmView().getmActivity(), String.valueOf(mOrderBean.getId()), mOrderBean.getServiceType(), 1129);
    }
    /**==========================================================订单结束、取消===============================================================*/

    /**
     * 设置服务中是否需要计算距离
     */
    void setNeedCalDistance(boolean needCalDistance) {
        // The flag lives on the application object, so it outlives this screen. Status-3 exits, a
        // failed status-3 route and stalled navigation set it to true; a successful route and
        // healthy navigation set it to false.
        DrApp.setNeedCalDistanceInService(needCalDistance);
    }

    private MaterialDialog exitDialog;
    /**
     * 显示退出提示窗口
     */
    void showExitDialog() {
        // Built once and reused. Outside touches and back cannot close it, so the driver must
        // choose cancel or confirm.
        if (exitDialog == null) {
            exitDialog = new MaterialDialog(getmView().getmActivity());
            exitDialog
                    .btnNum(2)
                    .btnText("取消", "确定")
                    .setOnBtnClickL(this::cancelExit, this::finishTrip);
            // With cancelable false, the back key does not dismiss the dialog either.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setCancelable(false);
            exitDialog.isTitleShow(false)
                    .content("退出行程界面将会导致里程不准，确定退出？")
                    .contentGravity(Gravity.CENTER);
        }
        if (exitDialog != null && !exitDialog.isShowing()) exitDialog.show();
    }
    final void cancelExit() {
        dismissExitDialog();
    }
    /**
     * Stops navigation and clears the map, then unregisters the listener so no navigation
     * callbacks reach a finished screen, then stops speech. In status 3 it also stops the state
     * poll and sets the distance flag, since this listener no longer records trace points.
     */
    final void finishTrip() {
        dismissExitDialog();
        stopNaviAndClear();
        getNaviHelper().removeAMapNaviListener(mNaviListener);
        SpeechManager.getInstance().stopSpeaking();
        if (mOrderBean != null && mOrderBean.getStatus() == 3) {
            unsubscribeSubscription(pollSubscription);
            setNeedCalDistance(true);
        }
        getmView().getmActivity().finish();
    }
    private void dismissExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
    }
    /**==========================================================加载订单===============================================================*/

    private void loadUnfinishedOrder() {
        // An empty order in the response, or any failure, shows a toast and closes the screen,
        // because the rest of the screen needs an order.
        add(ApiService.getInstance().getUnfinishOrder(),
                new HttpSubscriber<HttpResponse<TakeOrderBean>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<TakeOrderBean> response) {
                        mOrderBean = response.getData();
                        if (mOrderBean == null) {
                            CommonOrderPresenter.this.getmView().showToast("未获取到订单信息");
                            CommonOrderPresenter.this.getmView().getmActivity().finish();
                            return;
                        }
                        LogUtils.i("getUnfinishOrder:" + mOrderBean.toString());
                        bindOrderInfo();
                    }

                    @Override
                    protected void onFailure(int code, String msg, String error) {
                        CommonOrderPresenter.this.getmView().showToast("未获取到订单信息");
                        CommonOrderPresenter.this.getmView().getmActivity().finish();
                    }
                }
        );
    }

    /**
     * 订单为空时提示，返回是否为空
     */
    private boolean checkOrderMissing() {
        if (mOrderBean == null) {
            getmView().showTip("未获取到订单信息");
            return true;
        }
        return false;
    }

    private void bindOrderInfo() {
        // Compresses the head image to 60×60 asynchronously. The callback onCircleBitmapLoaded is
        // what asks the view to set up the current status.
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        options.width = 60;
        options.height = 60;

        Tiny.getInstance().source(AppStorage.headImage).asBitmap().withOptions(options).compress(this::onCircleBitmapLoaded);
        getmBinding().setOrderBean(mOrderBean);
        // The phone number arrives encrypted. Only numbers longer than 8 characters are shown, as
        // the text after the first 7; for example, an 11-digit number shows its last 4 digits.
        String phone = CryptoUtils.decryptHttp(mOrderBean.getPhone());
        if (TextUtils.isEmpty(phone) || phone.length() <= 8) {
            getmBinding().tvPhone.setVisibility(View.GONE);
        } else {
            getmBinding().tvPhone.setVisibility(View.VISIBLE);
            getmBinding().tvPhone.setText("尾号" + phone.substring(7));
        }
        ImageLoaderUtils.showImageViewToCircle(getmView().getmActivity(), mOrderBean.getHeadPic(), R.drawable.ic_user_def, getmBinding().ivUser);
    }

    /**
     * 缩放裁剪圆形用户头像图片，用于地图上动态标记
     *
     * @param success 状态
     * @param bitmap  结果位图
     * @param t       异常，当失败时不为null
     */
    void onCircleBitmapLoaded(boolean success, Bitmap bitmap, Throwable t) {
        // Runs whether compression succeeded or not. The result replaces driverBitmap, and then
        // the view sets up the order status, so the status UI waits for this callback.
        LogUtils.i("Tiny:isSuccess:" + success);
        if (t != null) LogUtils.i("Tiny:t:" + t.getMessage());
        driverBitmap = BitmapUtils.makeCircleCorner(bitmap);
        getmView().setUpOrderStatus(mOrderBean.getStatus());
    }

    /**
     * Safe to call repeatedly because the field is nulled. That is why startNavi2 keeps the avatar
     * in a local variable across stopNaviAndClear.
     */
    private void recycleDriverBitmap() {
        if (driverBitmap != null && !driverBitmap.isRecycled()) {
            driverBitmap.recycle();
            driverBitmap = null;
        }
    }

    private void setTipText(CharSequence tip) {
        getmBinding().tvTips.setText(tip);
    }

    /**
     * Any matching update is handled as a cancellation. Both id and service type must equal the
     * current order's; otherwise the update is ignored.
     */
    void onOrderUpdated(TakeOrderBean orderBean) {
        if (orderBean == null || checkOrderMissing()) return;
        if (orderBean.getId() != mOrderBean.getId() || orderBean.getServiceType() != mOrderBean.getServiceType()) return;
        setCanceledStatus();
    }

    /**
     * Marks the order 6 locally; setOrderStatus(6) then shows a toast, speaks and finishes the
     * activity.
     */
    private void setCanceledStatus() {
        setOrderStatusLocal(6);
        getmView().setUpOrderStatus(6);
    }

    /**
     * 根据订单状态设置相应操作界面
     */
    void setOrderStatus(int status) {
        // Reconfigures the whole screen for a status. Status 3 starts navigation and the fare,
        // state and stalled-location polls, and stops the wait-fee poll. Status 9 stops navigation
        // and starts the wait-fee and fare polls. Status 4 stops every poll and opens the finish
        // screen. Statuses 5, 7, 8, 11 and 12 only change the two texts.
        if (checkOrderMissing()) return;
        LogUtils.i(mOrderBean.toString());
        switch (status) {
            case 1:
            case 2:
                setStatusTitle("出发去接乘客");
                setStatusSubtitle("等待出发");
                getmBinding().ivUser.setVisibility(View.VISIBLE);
                getmBinding().ivBack.setVisibility(View.GONE);

                getmBinding().disTimeLayout.setVisibility(View.GONE);
                getmBinding().tvTips.setVisibility(View.GONE);
                getmBinding().tvCancel.setVisibility(View.GONE);
                getmBinding().orderInfoLayout.setVisibility(View.GONE);
                getmBinding().actionText.setVisibility(View.GONE);
                // In statuses 1 and 2 the car, pickup and end markers are drawn, and the camera is
                // fitted over them.
                updateMarkers(true, true);
                break;
            case 3:
                setStatusTitle("到达目的地");
                setStatusSubtitle("前往目的地");
                getmBinding().ivUser.setVisibility(View.GONE);
                getmBinding().ivBack.setVisibility(View.VISIBLE);

                getmBinding().startLayout.setVisibility(View.GONE);
                getmBinding().endLayout.setVisibility(View.VISIBLE);
                getmBinding().orderInfoLayout.setVisibility(View.VISIBLE);
                getmBinding().disTimeLayout.setVisibility(View.VISIBLE);
                getmBinding().tvTips.setVisibility(View.GONE);
                getmBinding().tvCancel.setVisibility(View.VISIBLE);
                getmBinding().actionText.setVisibility(View.VISIBLE);
                // 重置最后定位时间
                lastNaviLocationMillis = System.currentTimeMillis();
                // Requests a fresh reading for the trip's first trace point. Its grant (code 1126)
                // runs retryLocationListener, which may ask up to two more times before storing a
                // point.
                requestLocationForAccuracy();
                startNavi2();
                // buildNaviOptions only uses the avatar in status 10, so it is freed on entering
                // status 3.
                recycleDriverBitmap();
                updateMarkers(false, false);
                startStatePolling();
                startAmountPolling();
                // The wait-fee timer belongs to status 9 and is stopped once the trip is under
                // way.
                unsubscribeSubscription(waitFeeSubscription);
                startMonitorPolling();
                break;
            case 4:
                setStatusTitle("到达目的地");
                setStatusSubtitle("到达目的地");
                stopNaviAndClear();
                // All four polls are stopped before leaving, so no fare or location work continues
                // after the finish screen opens.
                unsubscribeSubscription(amountSubscription);
                unsubscribeSubscription(monitorSubscription);
                unsubscribeSubscription(waitFeeSubscription);
                unsubscribeSubscription(pollSubscription);
                // The bean passed on already holds the arrival place when status 4 was reached
                // through arriveDestination.
                FinishOrderActivity.start(getmView().getmActivity(), mOrderBean);
                getmView().getmActivity().finish();
                break;
            case 5:
                setStatusTitle("订单已支付");
                setStatusSubtitle("订单已支付");
                break;
            case 10:
                setStatusTitle("到达上车地点");
                setStatusSubtitle("去接乘客");
                getmBinding().ivUser.setVisibility(View.GONE);
                getmBinding().ivBack.setVisibility(View.VISIBLE);

                getmBinding().startLayout.setVisibility(View.VISIBLE);
                getmBinding().endLayout.setVisibility(View.GONE);
                getmBinding().orderInfoLayout.setVisibility(View.VISIBLE);
                getmBinding().disTimeLayout.setVisibility(View.VISIBLE);
                getmBinding().tvTips.setVisibility(View.GONE);
                getmBinding().tvCancel.setVisibility(View.GONE);
                getmBinding().actionText.setVisibility(View.GONE);
                updateMarkers(false, false);
                // Status 10 routes from the current location to the order's start point (see
                // startNavi2).
                startNavi2();
                break;
            case 9:
                setStatusTitle("乘客已上车");
                setStatusSubtitle("等待乘客上车");
                getmBinding().ivUser.setVisibility(View.GONE);
                getmBinding().ivBack.setVisibility(View.GONE);

                getmBinding().startLayout.setVisibility(View.GONE);
                getmBinding().endLayout.setVisibility(View.VISIBLE);
                getmBinding().orderInfoLayout.setVisibility(View.VISIBLE);
                getmBinding().disTimeLayout.setVisibility(View.GONE);
                getmBinding().tvTips.setVisibility(View.VISIBLE);
                getmBinding().tvCancel.setVisibility(View.GONE);
                getmBinding().actionText.setVisibility(View.VISIBLE);

                stopNaviAndClear();
                // Waiting for the passenger: navigation stops, the wait-fee text updates each
                // minute, and the fare is polled.
                startWaitFeePolling();
                startAmountPolling();
                // Draws the car and end markers but not the start marker.
                updateMarkers(true, false);
                break;
            case 6:
                setStatusTitle("订单取消");
                setStatusSubtitle("订单已取消");
                getmView().showToast("订单已取消");
                speak("订单已取消");
                // The activity finishes right after the toast and speech, so nothing else runs for
                // a cancelled order.
                getmView().getmActivity().finish();
                break;
            case 8:
                setStatusTitle("顺风车等待出发");
                setStatusSubtitle("顺风车等待出发");
                break;
            case 11:
                setStatusTitle("完成结算");
                setStatusSubtitle("完成结算");
                break;
            case 12:
                setStatusTitle("完成评价");
                setStatusSubtitle("完成评价");
                break;
            case 7:
                setStatusTitle("前往目的地");
                setStatusSubtitle("等待中");
                break;
            default:
                break;
        }
    }
    private void updateMarkers(boolean showCar, boolean showStartMark) {
        // With showCar set, draws markers from the shared location and the order's coordinates,
        // skipping any whose latitude is 0, then fits the camera over the drawn points with
        // padding 100. Without it, removes the three markers and drops routePoints.
        LatLng driverLatLng = null;
        LatLng startLatLng = null;
        LatLng endLatLng = null;
        if (showCar) {
            if (checkOrderMissing()) return;
            AMapLocation location = LocationHolder.getmIntance().getmLocation();
            if (location != null && 0 != location.getLatitude()) {
                driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Service type 2 uses the small driver-head icon and other types use the car icon.
                // The returned marker is kept for later removal.
                if (mOrderBean.getServiceType() == 2)
                    driverMarker = AMapLocationHelper.addOrShowMarker(aMap, driverMarker, R.drawable.iv_driver_head_small, driverLatLng);
                else driverMarker = AMapLocationHelper.addOrShowMarker(aMap, driverMarker, R.drawable.ic_car_nav, driverLatLng);
            }
            if (showStartMark && 0 != mOrderBean.getStartLatitude()) {
                startLatLng = new LatLng(mOrderBean.getStartLatitude(), mOrderBean.getStartLongitude());
                startMarker = AMapLocationHelper.addOrShowMarker(aMap, startMarker, R.drawable.ic_start_pointer, startLatLng);
            }
            if (0 != mOrderBean.getEndLatitude()) {
                endLatLng = new LatLng(mOrderBean.getEndLatitude(), mOrderBean.getEndLongitude());
                endMarker = AMapLocationHelper.addOrShowMarker(aMap, endMarker, R.drawable.ic_end_pointer, endLatLng);
            }

            // 缩放到包含所有点的位置
            routePoints = new ArrayList<>();
            // Only points actually drawn are added, so the camera fits those; with none drawn, the
            // bounds come from an empty list.
            if (driverLatLng != null) routePoints.add(driverLatLng);
            if (startLatLng != null) routePoints.add(startLatLng);
            if (endLatLng != null) routePoints.add(endLatLng);
            AMapLocationHelper.moveCameraNewLatLngBoundsRect(aMap, AMapLocationHelper.getLatLngBounds(routePoints), 100);
        } else {
            if (driverMarker != null) {
                driverMarker.remove();
                driverMarker = null;
            }
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
            if (EmptyUtils.isNotEmpty(routePoints)) {
                routePoints.clear();
                routePoints = null;
            }
        }
    }
    private void setStatusTitle(CharSequence title) {
        getmBinding().tvOrderStatus.setText(title);
    }

    private void setStatusSubtitle(CharSequence subTitle) {
        getmBinding().tvSlideText.setText(subTitle);
    }

    /**
     * The long-click handler returns true, so a long press is consumed and does not also open the
     * fare screen.
     */
    private void initListeners() {
        // The running fare opens its breakdown.
        getmBinding().actionText.setOnClickListener(v -> startOrderAmount());
        getmBinding().actionText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickCount++;
                return true;
            }
        });
        getmBinding().shmlController.setSwipeListener(new SwipeListener() {
            // Per-listener timestamp: opening the swipe menu again within 1000 ms of the last
            // accepted open does nothing.
            private long lastOpenMillis;
            @Override
            public void beginMenuOpened(SwipeMenuLayout viewCache) {
                long now = System.currentTimeMillis();
                // 防止误触，间隔1秒
                if (now - lastOpenMillis > 1000) {
                    // Each accepted swipe closes the menu one second later and advances the order
                    // from its current status.
                    scheduleSwipeClose();
                    updateOrderStatusOnTap();
                    lastOpenMillis = now;
                }
            }
        });
    }

    private void scheduleSwipeClose() {
        // A single item delayed by one second is handed to add with closeSwipeLayout as the
        // handler.
        add(Observable.just(1).delay(1, TimeUnit.SECONDS), this::closeSwipeLayout);
    }

    void closeSwipeLayout(Object o) {
        try {
            LogUtils.i("closeSwipeLayout");
            // An IllegalArgumentException raised while closing the menu is only logged.
            getmBinding().shmlController.smoothCloseBeginMenu();
        } catch (IllegalArgumentException e) {
            LogUtils.i(e.getMessage());
        }
    }

    final void startOrderAmount() {
        if (checkOrderMissing()) return;
        OrderAmountActivity.start(getmView().getmActivity(), mOrderBean.getId(), mOrderBean.getServiceType());
    }

    /**
     * 重新定位
     */
    final void onLocateClick() {
        // Only asks for permission. The grant (code 1112) starts the one-off reading handled by
        // initialLocationListener.
        requestLocationPermission();
    }

    /**
     * 开启/关闭路况
     */
    final void toggleTraffic() {
        // 上一个状态
        boolean isOpenTraffic = SpHelper.getInstance().getBoolean("NAVI_TRAFFIC", true);
        // The stored value is the previous state (default true), so the new value is its negation.
        // It is saved even when the map is not ready.
        SpHelper.getInstance().put("NAVI_TRAFFIC", !isOpenTraffic);
        if (aMap != null) aMap.setTrafficEnabled(!isOpenTraffic);
    }

    /**
     * 显示大的导航栏
     */
    final void showNaviPanel() {
        // Only statuses 10 and 3 have a route to show. If no route is ready, routing starts again
        // before the panel opens.
        if (checkOrderMissing()) return;
        if (!(10 == mOrderBean.getStatus() || 3 == mOrderBean.getStatus())) return;
        if (!isRouteReady) startNavi2();
        getmView().showNaviFrag(true);
    }

    final void callPassenger() {
        // Without CALL_PHONE it only requests the permission (code 1118). Granting it shows a tip,
        // so the driver must tap again to call.
        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) requestCallPermission();
        else {
            if (mOrderBean == null || TextUtils.isEmpty(CryptoUtils.decryptHttp(mOrderBean.getPhone()))) {
                getmView().showTip("未获取到电话信息");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + CryptoUtils.decryptHttp(mOrderBean.getPhone())));
            getmView().getmActivity().startActivity(intent);
        }
    }
    final void selectLocationOnMap() {
        // Request code 1115 routes the picked place back. The shared location's area code is
        // passed to the picker.
        SelectLocationMapActivity.start(getmView().getmActivity()
                , 1115
                , LocationHolder.getmIntance().getmLocation().getAdCode());
    }
    void onPoiSelected(PoiItem item) {
        // Writes the new destination into the local bean before the server call, so the bean holds
        // it even if the request fails. On success the bean is persisted and, in status 3, the
        // route is recalculated to the new end.
        if (item == null || checkOrderMissing()) return;
        mOrderBean.setDestination(item.getTitle());
        mOrderBean.setEndAddressDetail(item.getSnippet());
        mOrderBean.setEndLatitude(item.getLatLonPoint().getLatitude());
        mOrderBean.setEndLongitude(item.getLatLonPoint().getLongitude());
        add(ApiService.getInstance().updateEndPoint(mOrderBean.getId(), mOrderBean.getServiceType(), item.getTitle(), item.getSnippet(), item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), 0.0),
                new HttpSubscriber<HttpResponse, BaseView>(){
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        mOrderBean.insertOrReplace();
                        if (mOrderBean.getStatus() == 3) startNavi2();
                    }

                    @Override
                    protected void onFailure(int code, String msg, String error) {
                        super.onFailure(code, msg, error);
                        // Code 7003 from any order request switches the screen to the cancelled
                        // state.
                        if (code == 7003) setCanceledStatus();
                    }
                });
    }

    /**
     * 滑动操作后，根据订单状态更新订单
     */
    private void updateOrderStatusOnTap() {
        // Advances the order one step from its current status. 1 or 2 reports the pickup start and
        // moves to 10; 10 reports arrival at pickup and moves to 9; 9 starts the trip and moves to
        // 3; 3 runs the end-location flow toward 4; 4 only re-applies the status. The local status
        // changes only after the server accepts.
        if (checkOrderMissing()) return;
        AMapLocation location = LocationHolder.getmIntance().getmLocation();
        switch (mOrderBean.getStatus()) {
            case 1:
            case 2:
                // Uses the shared location without an accuracy check, so the reported pickup place
                // is whatever fix LocationHolder holds at that moment.
                if (location == null) {
                    getmView().showTip("未获取到位置信息");
                    break;
                }
                add(ApiService.getInstance().updateOrderStatus(mOrderBean.getId(), mOrderBean.getType(), mOrderBean.getNo(), 10, location.getPoiName(), location.getAddress(), location.getLatitude(), location.getLongitude()),
                        new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(HttpResponse response) {
                                // After the server accepts, the local status becomes 10 and the
                                // view applies it, which leads to startNavi2 routing to the pickup
                                // point.
                                setOrderStatusLocal(10);
                                CommonOrderPresenter.this.getmView().setUpOrderStatus(mOrderBean.getStatus());
                            }

                            @Override
                            protected void onFailure(int code, String msg, String error) {
                                super.onFailure(code, msg, error);
                                if (code == 7003) setCanceledStatus();
                            }
                        }, true);
                break;
            case 3:
                // Status 3 does not call the server here. It asks for a fine location first (code
                // 1124), and finalLocationListener continues the arrival chain.
                requestLocationForEnd();
                break;
            case 4:
                getmView().setUpOrderStatus(mOrderBean.getStatus());
                break;
            case 9:
                add(ApiService.getInstance().updateOrderStatus_orderStart(mOrderBean.getId(), mOrderBean.getServiceType(), mOrderBean.getNo()),
                        new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(HttpResponse response) {
                                // Starting the trip deletes every stored DistanceTimeEntity row,
                                // so distance and trace begin from zero.
                                DistanceTimeEntity.deleteAll();
                                setOrderStatusLocal(3);
                                CommonOrderPresenter.this.getmView().setUpOrderStatus(mOrderBean.getStatus());
                            }

                            @Override
                            protected void onFailure(int code, String msg, String error) {
                                super.onFailure(code, msg, error);
                                // Code 6999 moves the screen to status 3 as on success, but
                                // without clearing the stored distance rows.
                                if (code == 6999) {
                                    setOrderStatusLocal(3);
                                    CommonOrderPresenter.this.getmView().setUpOrderStatus(mOrderBean.getStatus());
                                } else if (code == 7003) setCanceledStatus();
                            }
                        }, true);
                break;
            case 10:
                if (location == null) {
                    getmView().showTip("未获取到位置信息");
                    break;
                }
                add(ApiService.getInstance().updateOrderStatus(mOrderBean.getId(), mOrderBean.getType(), mOrderBean.getNo(), 9, location.getPoiName(), location.getAddress(), location.getLatitude(), location.getLongitude()),
                        new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(HttpResponse response) {
                                // Speaks the arrival prompt before switching to the
                                // waiting-for-passenger status.
                                speak("到达上车地点，等待乘客上车");
                                setOrderStatusLocal(9);
                                CommonOrderPresenter.this.getmView().setUpOrderStatus(mOrderBean.getStatus());
                            }

                            @Override
                            protected void onFailure(int code, String msg, String error) {
                                super.onFailure(code, msg, error);
                                if (code == 7003) setCanceledStatus();
                            }
                        }, true);
                break;
            default:
                break;
        }
    }

    /**
     * Records the planned path length (0 when there is no path), then queries the processed trace,
     * which ends in saveTraceDistance.
     */
    private GeoSearchUtil.RouteSearchListener mRouteSearchListener = new GeoSearchUtil.RouteSearchListener() {
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, DrivePath path, int serviceType) {
            routeDistance = 0;
            if (null != path) routeDistance = path.getDistance();
            queryTrace(traceBeans);
        }
    };

    /**
     * 保存并上传行程轨迹，之后处理到达目的地
     */
    private void updateTraceAndRoute(AMapLocation currentLocation) {
        // Runs after an accepted final reading. It stores that reading as a trace point, then
        // builds traceBeans and traceJson from every stored point of this order. With more than 2
        // points the trace service is queried; otherwise both distances are zeroed and
        // saveTraceDistance runs at once.
        if (checkOrderMissing()) return;

        if (null != lastLocation && 0 != lastLocation.getLatitude())
            saveTracePoint(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getTime());

        if (isTraceUploaded) {
            // After a successful upload, a retry skips straight to the POI lookup and the arrival
            // call.
            if (lastLocation == null || 0 == lastLocation.getLatitude()) getmView().showTip("未获取到位置信息");
            else resolveCurrentPoi();
            return;
        }
        List<DistanceTimeEntity> allByOrderIdAndType = DistanceTimeEntity.getAllByOrderIdAndType(mOrderBean.getId(), mOrderBean.getServiceType());
        if (EmptyUtils.isEmpty(allByOrderIdAndType)) allByOrderIdAndType = new ArrayList<>();

        // 将所有坐标保存到web
        if (EmptyUtils.isNotEmpty(traceBeans)) traceBeans.clear();
        traceBeans = new ArrayList<>();
        // 中间折点集合
        List<LatLonPoint> walkPoints = new ArrayList<>();
        // gap = n / 2 picks every gap-th point after the first. For example, 10 points give gap 5
        // and one middle point at index 5. For n = 1 the gap is 0, but only index 0 is visited and
        // the i != 0 test comes first.
        int walkPointsGap = allByOrderIdAndType.size() / 2;
        LatLonPoint startLatLonPoint = null;
        LatLonPoint endLatLonPoint = null;
        // The first and last stored points become start and end, and every stored point, including
        // (0,0) stall markers, goes into traceBeans in stored order.
        for (int i = 0; i < allByOrderIdAndType.size(); i++) {
            // 添加起点和终点
            if (i == 0)
                startLatLonPoint = new LatLonPoint(allByOrderIdAndType.get(i).getLat(),
                        allByOrderIdAndType.get(i).getLng());
            if (i == allByOrderIdAndType.size() - 1)
                endLatLonPoint = new LatLonPoint(allByOrderIdAndType.get(i).getLat(),
                        allByOrderIdAndType.get(i).getLng());
            // 添加中间折点
            if (i != 0 && i % walkPointsGap == 0) {
                walkPoints.add(new LatLonPoint(allByOrderIdAndType.get(i).getLat(),
                        allByOrderIdAndType.get(i).getLng()));
            }
            traceBeans.add(new OrderTraceBean(allByOrderIdAndType.get(i).getLat(), allByOrderIdAndType.get(i).getLng(),
                    allByOrderIdAndType.get(i).getLastLocationTime()));
        }
        // Serialized once and reused by both the local OrderTraceEntity insert and the upload in
        // saveTraceDistance.
        traceJson = HttpManager.getInstance().getGson().toJson(traceBeans);

        if (allByOrderIdAndType.size() > 2)
            queryTrace(traceBeans);
        else {
            traceDistance = 0;
            routeDistance = 0;
            saveTraceDistance();
        }

    }

    private void queryTrace(ArrayList<OrderTraceBean> traceBeans) {
        LBSTraceClient instance = LBSTraceClient.getInstance(DrApp.getInstance());
        List<TraceLocation> traceLocations = AMapLocationHelper.convertTraceLocationListByTraceBean(traceBeans);
        instance.queryProcessedTrace(1, traceLocations, 1, traceListener);
    }

    private TraceListener traceListener = new TraceListener() {
        @Override
        public void onRequestFailed(int errorCode, String errorMessage) {
            // A failed query only zeroes traceDistance, so routeDistance alone decides any
            // correction.
            traceDistance = 0;
            saveTraceDistance();
        }

        @Override
        public void onTraceProcessing(int lineId, int index, List<LatLng> list) {

        }

        @Override
        public void onFinished(int lineId, List<LatLng> list, int distance, int waitingTime) {
            traceDistance = distance;
            saveTraceDistance();
        }
    };

    private void saveTraceDistance() {
        // Corrects only when the larger distance exceeds 1000 m and the stored distance lies
        // outside 90–110 % of it. For example, with 5000 m a stored 4400 (below 4500) becomes 5000
        // with a toast, while 4800 is kept. At 1000 m or less, entity stays null and is saved that
        // way.
        LogUtils.i("mOrderRouteDistance:" + routeDistance + " mOrderTraceDistance:" + traceDistance);
        // 用起点终点坐标规划的路线距离和Trace计算距离中大的
        double bigDistance = Math.max(routeDistance, traceDistance);
        // 距离不超过1000米时不纠偏
        DistanceTimeEntity entity = null;
        if (bigDistance > 1000d) {
            entity = DistanceTimeEntity.getByOrderIdAndType(mOrderBean.getId(), mOrderBean.getServiceType());
            if (null != entity) {
                double entityDistance = entity.getDistance();
                LogUtils.i("entityDistance:" + entityDistance + " distance:" + bigDistance);
                // 大于当前计算里程的0.9 小于1.1就不更新
                if (entityDistance < 0.9 * bigDistance || entityDistance > 1.1 * bigDistance) {
                    getmView().showToast("已为您纠偏 原里程(千米）:" + entityDistance / 1000d + " 纠偏后里程:" + bigDistance / 1000d);
                    entity.setDistanceAnyway(bigDistance);
                    DistanceTimeEntity.insertOrReplace(entity);
                }
            }
        }
        // The trace is saved locally before the upload. Upload success marks isTraceUploaded and
        // continues with resolveCurrentPoi.
        OrderTraceEntity.insert(mOrderBean.getId(), mOrderBean.getServiceType(), traceJson, entity);
        add(ApiService.getInstance().saveOrderLocation(mOrderBean.getId(), mOrderBean.getServiceType(), traceJson),
                new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        isTraceUploaded = true;
                        // Arrival needs a usable lastLocation; with no reading or a 0 latitude,
                        // the driver only sees a tip and must swipe again.
                        if (lastLocation == null || 0 == lastLocation.getLatitude()) CommonOrderPresenter.this.getmView().showTip("未获取到位置信息");
                        else resolveCurrentPoi();
                    }

                    @Override
                    protected void onFailure(int code, String msg, String error) {
                        super.onFailure(code, msg, error);
                        if (code == 7003) setCanceledStatus();
                    }
                });
    }

    private void resolveCurrentPoi() {
        if (checkOrderMissing()) return;
        // Each step of the arrival chain checks lastLocation again, because a later retry may
        // reach it without a new reading.
        if (lastLocation == null || 0 == lastLocation.getLatitude()) {
            getmView().showTip("未获取到位置信息");
            return;
        }
        // 解析当前位置为POI点，若获取不到POI则以当前位置为准
        if (!TextUtils.isEmpty(lastLocation.getPoiName()) && !"当前位置".equals(lastLocation.getPoiName()))
            arriveDestination(lastLocation);
        else
            GeoSearchUtil.doGeoSearch(getmView().getmActivity(), lastLocation.getLatitude(), lastLocation.getLongitude(), 0, new GeoSearchUtil.PoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code, long searchTime) {

                }

                @Override
                public void onPoiItemSearched(RegeocodeResult result, PoiItem poi, int code, long searchTime) {
                    // When reverse geocoding finds a POI, its title and snippet overwrite the
                    // reading's name and address. Arrival is reported either way.
                    if (null != poi) {
                        lastLocation.setPoiName(poi.getTitle());
                        lastLocation.setAddress(poi.getSnippet());
                    }
                    arriveDestination(lastLocation);
                }
            });
    }

    private void arriveDestination(AMapLocation aMapLocation) {
        if (checkOrderMissing()) return;
        if (lastLocation == null || 0 == lastLocation.getLatitude()) {
            getmView().showTip("未获取到位置信息");
            return;
        }
        // Reports status 4 with lastLocation's place and coordinates. On success, the bean takes
        // this place as its destination, moves to status 4 locally and gets one last trace point.
        // Then the view applies the status.
        add(ApiService.getInstance().updateOrderStatus(mOrderBean.getId(), mOrderBean.getType(), mOrderBean.getNo(), 4, lastLocation.getPoiName(), lastLocation.getAddress(), lastLocation.getLatitude(), lastLocation.getLongitude()),
                new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        if (mOrderBean != null) {
                            speak("到达目的地，请确认行程费用后向乘客发起收款");
                            if (lastLocation != null && 0 != lastLocation.getLatitude()) {
                                // An empty POI name is stored as "当前位置", the same placeholder that
                                // resolveCurrentPoi treats as missing.
                                if (TextUtils.isEmpty(lastLocation.getPoiName())) lastLocation.setPoiName("当前位置");
                                mOrderBean.setDestination(lastLocation.getPoiName());
                                mOrderBean.setEndAddressDetail(lastLocation.getAddress());
                                mOrderBean.setEndLatitude(lastLocation.getLatitude());
                                mOrderBean.setEndLongitude(lastLocation.getLongitude());
                                setOrderStatusLocal(4);
                                // 到达目的地前，最后记录一个点
                                saveTracePoint(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getTime());
                            }
                            CommonOrderPresenter.this.getmView().setUpOrderStatus(mOrderBean.getStatus());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, String error) {
                        super.onFailure(code, msg, error);
                        if (code == 7003) setCanceledStatus();
                    }
                }, true);
    }

    /**==========================================================更新Amount===============================================================*/

    private void refreshAmount() {
        // Requests the running fare from wait time and distance. A stored local distance in metres
        // overrides the bean's figures and is converted to km; for example, 12345 m is sent as
        // 12.345.
        if (checkOrderMissing()) return;
        // 本地记录存在时，以本地记录为准
        DistanceTimeEntity entityInLocal = DistanceTimeEntity.getByOrderIdAndType(mOrderBean.getId(), mOrderBean.getServiceType());
        waitTimeMillis = mOrderBean.getWaitTime();
        totalDistanceKm = mOrderBean.getRealDistance();
        if (entityInLocal != null) {
            waitTimeMillis = entityInLocal.getWaitTime();
            totalDistanceKm = entityInLocal.getDistance() / 1000d;
        }
        add(ApiService.getInstance().getOrderTotalAmount(mOrderBean.getId(), mOrderBean.getServiceType(), waitTimeMillis, totalDistanceKm),
                new HttpSubscriber<HttpResponse<OrderAmountBean>, BaseView>() {
                    @Override
                    protected void onSuccess(HttpResponse<OrderAmountBean> response) {
                        LogUtils.i(String.valueOf(response.getData()));
                        // 长按次数为3的倍数时显示里程和时间
                        StringBuilder sb = new StringBuilder();
                        // Every third long press (3, 6, …) adds a line with distance and wait time
                        // before the fare; 0 presses never does. The check runs per response, so
                        // the extra line appears at the next poll.
                        if (longClickCount != 0 && longClickCount % 3 == 0)
                            sb.append(AMapLocationHelper.getFriendlyLength((int) (totalDistanceKm * 1000)))
                                    .append(AMapLocationHelper.getFriendlyTime((int) (waitTimeMillis / 1000)))
                                    .append("\n");
                        if (response.getData() != null) sb.append(response.getData().getTotalAmount()).append(" 元");
                        // Without data only the optional distance line is set, so the fare text
                        // can become empty.
                        getmBinding().actionText.setText(sb);
                    }

                    @Override
                    protected void onFailure(int code, String msg, String error) {
                        super.onFailure(code, msg, error);
                        if (code == 7003) setCanceledStatus();
                    }
                });
    }

    private Subscription amountSubscription;
    /**
     * 轮询订单金额
     */
    private void startAmountPolling() {
        if (checkOrderMissing()) return;
        unsubscribeSubscription(amountSubscription);
        // Polls only in statuses 3 and 9: first after 5 s, then every 10 s, on the main thread.
        // Any earlier poll is cancelled first, so repeated calls do not stack.
        if (mOrderBean.getStatus() == 3 || mOrderBean.getStatus() == 9)
            addSubscription(amountSubscription = Observable.interval(5, 10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAmountTick));
    }

    void onAmountTick(Long aLong) {
        refreshAmount();
    }
    
    private Subscription waitFeeSubscription;

    /**
     * 更新等待费时间
     */
    private void startWaitFeePolling() {
        if (checkOrderMissing()) return;
        unsubscribeSubscription(waitFeeSubscription);
        // Fires at once and then every minute. Each tick also advances the bean's wait time (see
        // updateWaitFeeText).
        addSubscription(waitFeeSubscription = Observable.interval(0, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateWaitFeeText));
    }

    void updateWaitFeeText(Long aLong) {
        // 等待乘客上车时更新迟到提示
        if (mOrderBean != null && mOrderBean.getStatus() == 9) {
            // time = waited ms − allowed ms, computed before the wait time grows by a minute. For
            // example, waitTimeBefore 120000 with maxWaitTime 5 gives 120000 − 300000 = −180000,
            // shown as 3 minutes until late fees; at 420000 it shows 2 minutes late.
            double time = mOrderBean.getWaitTimeBefore() - mOrderBean.getMaxWaitTime() * 60.0 * 1000.0;
            LogUtils.i("mOrderBean.getWaitTimeBefore():" + mOrderBean.getWaitTimeBefore());
            LogUtils.i("mOrderBean.getMaxWaitTime() * 60 * 1000:" + mOrderBean.getMaxWaitTime() * 60.0 * 1000.0);
            // Each tick adds a minute locally, so the count moves on without a server refresh.
            mOrderBean.setWaitTimeBefore(mOrderBean.getWaitTimeBefore() + 60 * 1000);
            LogUtils.i("time:" + time);
            // Division truncates toward zero, so −90000 ms shows as 1 minute and 0 counts as 0
            // minutes late.
            if (time >= 0) setTipText("已迟到" + (int) (time / (60 * 1000)) + "分钟");
            else setTipText("等待中，" + Math.abs((int) (time / (60 * 1000))) + "分钟后开始迟到计费");
        }
    }

    private void setOrderStatusLocal(int status) {
        // Writes the status only when it changes.
        if (mOrderBean != null && mOrderBean.getStatus() != status) mOrderBean.setStatus(status);
    }

    /**==========================================================地图，定位===============================================================*/

    private void initMap(Bundle savedInstanceState) {
        // The map view's onCreate must run with the saved state before getMap. Heading mode and
        // traffic come from stored preferences.
        if (getmBinding().mapView != null) {
            getmBinding().mapView.onCreate(savedInstanceState);
            aMap = getmBinding().mapView.getMap();
        }
        getmBinding().mapView.setNaviMode(SpHelper.getInstance().getInt("HEAD_DIRECTION", 0));
        aMap.setTrafficEnabled(SpHelper.getInstance().getBoolean("NAVI_TRAFFIC", true));
        AMapNaviViewOptions naviViewOptions = buildNaviOptions(false);
        getmBinding().mapView.setViewOptions(naviViewOptions);
        // Once the map has loaded, startNavi2 routes or cruises for the status at that moment.
        aMap.setOnMapLoadedListener(this::startNavi2);
    }

    /**
     * Recentres on the shared location at zoom 16 when its latitude is non-zero, then asks for
     * permission, whose grant (code 1112) starts a fresh one-off reading.
     */
    final void moveToCurrentLocation() {
        AMapLocation location = LocationHolder.getmIntance().getmLocation();
        if (location != null && 0 != location.getLatitude()) {
            LatLng latLng = new LatLng(LocationHolder.getmIntance().getmLocation().getLatitude(), LocationHolder.getmIntance().getmLocation().getLongitude());
            AMapLocationHelper.moveCamera(aMap, latLng, 16);
        }
        requestLocationPermission();
    }

    AMapNaviViewOptions naviViewOptions;
    private AMapNaviViewOptions buildNaviOptions(boolean hideCar) {
        // Built once and changed on every call; later calls only change night mode and the point
        // and car bitmaps.
        if (naviViewOptions == null) {
            naviViewOptions = new AMapNaviViewOptions();
            naviViewOptions.setAutoChangeZoom(true);
            naviViewOptions.setAutoDrawRoute(true);
            naviViewOptions.setAutoLockCar(true);
            naviViewOptions.setCameraInfoUpdateEnabled(false);
            naviViewOptions.setCompassEnabled(false);
            naviViewOptions.setLayoutVisible(false);
            naviViewOptions.setRouteListButtonShow(false);
            naviViewOptions.setScreenAlwaysBright(true);
            // 路口放大图
            naviViewOptions.setRealCrossDisplayShow(true);
            // 车道信息
            naviViewOptions.setLaneInfoShow(true);
            // 路线选择按钮
            naviViewOptions.setRouteListButtonShow(true);
            // 拥堵条
            naviViewOptions.setTrafficBarEnabled(false);
            // 透明
            naviViewOptions.setFourCornersBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
        }
        // 日夜间模式
        int naviMode = SpHelper.getInstance().getInt("NIGHT_MODE", 0);
        switch (naviMode) {
            case 0:
                naviViewOptions.setNaviNight(false);
                break;
            case 1:
                naviViewOptions.setNaviNight(true);
                break;
            case 2:
                DateTime nowTime = DateTime.now();
                // Mode 2 is automatic: day only strictly between 06:00 and 18:00 today, so exactly
                // 06:00:00 and 18:00:00 count as night. Modes other than 0–2 keep the previous
                // night setting.
                DateTime sixClock = new DateTime(nowTime.getYear(), nowTime.getMonthOfYear(), nowTime.getDayOfMonth(), 6, 0, 0);
                DateTime eighteenClock = new DateTime(nowTime.getYear(), nowTime.getMonthOfYear(), nowTime.getDayOfMonth(), 18, 0, 0);
                LogUtils.i("nowTime:" + nowTime.toString());
                LogUtils.i("sixClock:" + sixClock.toString());
                LogUtils.i("eighteenClock:" + eighteenClock.toString());
                boolean night;
                if (nowTime.isAfter(sixClock) && nowTime.isBefore(eighteenClock)) night = false;
                else night = true;
                naviViewOptions.setNaviNight(night);
                break;
        }

        // With no order the status is 0 and the default bitmaps apply. In status 10 the end marker
        // uses the start-pointer icon, because that leg ends at the order's start point.
        int orderStatus = mOrderBean != null ? mOrderBean.getStatus() : 0;
        switch (orderStatus) {
            case 10:
                // 上车地点巡航头像自定义
                if (mOrderBean.getServiceType() == 2) {
                    // Falls back to the bundled head icon when the avatar is not loaded yet or has
                    // been recycled.
                    if (driverBitmap == null) {
                        LogUtils.i("null == mDriverBitmap");
                        driverBitmap = BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.iv_driver_head_small);
                    }
                    naviViewOptions.setCarBitmap(driverBitmap);
                } else {
                    naviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_car_nav));
                }
                naviViewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
                naviViewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_start_pointer));
                break;
            default:
                naviViewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
                naviViewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_end_pointer));
                // hideCar swaps in a transparent car for cruise, where updateCruiseMarker draws
                // its own car at the screen centre.
                if (hideCar) naviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
                else naviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_car_nav));
                break;
        }
        LogUtils.i("getCarBitmap == null:" + (naviViewOptions.getCarBitmap() == null));
        return naviViewOptions;
    }
    private AMapLocationClient locationClient;

    private AmapLocationManager singleLocationHelper;
    /**
     * The helper is created lazily and reused for every one-off location request.
     */
    private AmapLocationManager getSingleLocationHelper() {
        if (singleLocationHelper == null) singleLocationHelper = new AmapLocationManager();
        return singleLocationHelper;
    }

    /**
     * 单次定位回调，移动地图到当前位置
     */
    private AMapLocationListener initialLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation location) {
            // Only readings with accuracy under 100 update the shared LocationHolder. The camera
            // moves for any successful reading: to fit routePoints when present, otherwise to the
            // reading.
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (location.getAccuracy() < 100) LocationHolder.getmIntance().setmLocation(location);
                LatLng curPosition = new LatLng(location.getLatitude(), location.getLongitude());
                if (EmptyUtils.isNotEmpty(routePoints)) AMapLocationHelper.moveCameraNewLatLngBoundsRect(aMap, AMapLocationHelper.getLatLngBounds(routePoints), 100);
                else AMapLocationHelper.animateCamera(aMap, curPosition);
            }
        }
    };
    private int singleLocationRetryCount;
    private AMapLocation lastLocation;
    /**
     * 单次定位回调，精度不够重新定位
     */
    private AMapLocationListener retryLocationListener = new AMapLocationListener() {
        // Stores the trip's first trace point. A reading under 200 is stored at once; otherwise it
        // asks up to two more times, and the third poor reading is stored anyway. For example,
        // accuracies 350, 300, 250: the first two trigger new requests and the third is saved.
        @Override
        public void onLocationChanged(final AMapLocation location) {
            if (location != null) {
                LogUtils.i("REQUEST_LOCATION_ORDER_START:" + location.getAccuracy() + location.toString());
            }
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (location.getAccuracy() < 100) LocationHolder.getmIntance().setmLocation(location);
                if (location.getAccuracy() < 200) {
                    accuracyRetryCount = 0;
                    // Uses the reading's own time, which the stalled-location and
                    // navigation-health polls then compare with the clock.
                    lastNaviLocationMillis = location.getTime();
                    saveTracePoint(location.getLatitude(), location.getLongitude(), location.getTime());
                }
                else {
                    // 精度不够重试
                    if (accuracyRetryCount++ < 2) requestLocationForAccuracy();
                    else {
                        accuracyRetryCount = 0;
                        lastNaviLocationMillis = location.getTime();
                        saveTracePoint(location.getLatitude(), location.getLongitude(), location.getTime());
                    }
                }
            }else {
                // A failed reading only shows a toast; no trace point is stored and no retry is
                // made.
                getmView().showToast("未获取到位置信息");
            }
        }
    };

    /**
     * 单次定位回调，获取终点位置后到达目的地
     */
    private AMapLocationListener finalLocationListener = new AMapLocationListener() {
        // Accepts location type 1, or type 6 with accuracy under 200. The first poor reading only
        // shows a toast and hides progress, so the driver must swipe again. The next poor reading
        // is accepted as it is, and accepted readings become lastLocation before
        // updateTraceAndRoute runs.
        @Override
        public void onLocationChanged(final AMapLocation location) {
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (location.getAccuracy() < 100) LocationHolder.getmIntance().setmLocation(location);
                LogUtils.i("REQUEST_LOCATION_ORDER_END:" + location.getAccuracy() + location.toString());
                if (!(location.getLocationType() == 1 || (location.getLocationType() == 6 && location.getAccuracy() < 200))) {
                    // 精度不够重试一次
                    if (singleLocationRetryCount++ < 1) {
                        if (location.getLocationType() == 5) getmView().showToast("未获取到精确定位，请重试");
                        else getmView().showToast("未获取到精确定位，请到开阔位置重试");
                        getmView().showProgress(false, 0);
                    }
                    else {
                        singleLocationRetryCount = 0;
                        lastLocation = location;
                        updateTraceAndRoute(lastLocation);
                    }
                }else {
                    singleLocationRetryCount = 0;
                    // Accepted readings replace the shared location even when their accuracy is
                    // between 100 and 199.
                    LocationHolder.getmIntance().setmLocation(location);
                    lastLocation = location;
                    updateTraceAndRoute(lastLocation);
                }
            }else {
                getmView().showProgress(false,0);
                // A failed reading hides the progress started for code 1124 and asks the driver to
                // try again.
                getmView().showTip("未获取到定位，请重试！");
            }
        }
    };
    /**
     * Created with this presenter at construction; registered in initNavi2 and removed in
     * finishTrip and unBind.
     */
    private NaviListenerAdapter mNaviListener = new CommonOrderNaviListener(this);
    private NaviManager mNaviHelper;
    /** 是否准备就绪 */
    boolean isRouteReady;
    /**
     * Time of the last navigation or accepted one-off reading, in ms. CommonOrderNaviListener and
     * retryLocationListener write it, and status 3 resets it to now. 0 disables calculateWaitTime.
     */
    long lastNaviLocationMillis;

    private Subscription pollSubscription;
    private Subscription monitorSubscription;
    private Subscription cruiseSubscription;
    /**
     * NaviManager is created on first use and shared by init, routing, stopping and listener
     * removal.
     */
    final NaviManager getNaviHelper() {
        if (mNaviHelper == null) mNaviHelper = new NaviManager();
        return mNaviHelper;
    }

    private void initNavi2() {
        // Voice is enabled on the listener before init. The init result comes back through
        // onInitNaviSuccess or onInitNaviFailure.
        if (mNaviListener != null) mNaviListener.setVoiceEnable(true);
        getNaviHelper().initNavi(mNaviListener);
    }

    private void checkVolume() {
        if (audioManager == null) audioManager = (AudioManager) getmView().getmActivity().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Warns when muted or below a third of the maximum, using integer division; for
            // example, maximum 15 warns at volumes 1–4.
            if (currentVolume == 0) getmView().showToast("当前手机为静音状态，请提高手机音量");
            else if (currentVolume < maxVolume / 3) getmView().showToast("当前手机音量较小，请提高手机音量");
        }
    }

    final void startNavi2() {
        if (checkOrderMissing()) {
            getmView().showTip("未获取到订单信息，无法正确导航");
            return;
        }
        // Clears the previous session first: map overlays, the cruise marker and the running
        // navigation, keeping the avatar bitmap. Repeated calls therefore do not stack routes.
        Bitmap avatar = driverBitmap;
        // driverBitmap is nulled so that stopNaviAndClear's recycle skips it; the local copy is
        // put back afterwards.
        driverBitmap = null;
        stopNaviAndClear();
        driverBitmap = avatar;
        checkVolume();
        boolean hideCarIcon = false;
        AMapLocation location = LocationHolder.getmIntance().getmLocation();
        NaviLatLng startPoint = null;
        NaviLatLng endPoint = null;
        // Status 3 routes from the current location to the order's end, and status 10 to its
        // start. A coordinate with 0 latitude or longitude counts as missing, and any other status
        // has no end point.
        switch (mOrderBean.getStatus()) {
            case 3: // 前往目的地
                if (location != null && 0 != location.getLatitude())
                    startPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                if (mOrderBean.getEndLatitude() != 0 && mOrderBean.getEndLongitude() != 0)
                    endPoint = new NaviLatLng(mOrderBean.getEndLatitude(), mOrderBean.getEndLongitude());
                break;
            case 10: // 去接乘客
                if (location != null && 0 != location.getLatitude())
                    startPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                if (mOrderBean.getStartLatitude() != 0 && mOrderBean.getStartLongitude() != 0)
                    endPoint = new NaviLatLng(mOrderBean.getStartLatitude(), mOrderBean.getStartLongitude());
                break;
        }

        // The saved heading mode applies only when routing; cruise forces mode 0 below.
        int naviMode = SpHelper.getInstance().getInt("HEAD_DIRECTION", 0);
        getNaviHelper().addStartLatLng(startPoint);
        // With an end point, the result comes back through CommonOrderNaviListener, which starts
        // navigation on success or offers a retry on failure. Without one, cruise starts, the car
        // icon is hidden and the distance/time row disappears.
        if (endPoint != null) {
            getNaviHelper().addEndLatLng(endPoint);
            getNaviHelper().calculateDriveRoute();
        } else {
            speak("准备出发，请安全驾驶");
            // 巡航
            startCruise(true);
            getNaviHelper().startNavi(3);
            naviMode = 0;
            hideCarIcon = true;
            getmBinding().ivBack.setVisibility(View.GONE);
            getmBinding().disTimeLayout.setVisibility(View.GONE);
        }
        // View options are rebuilt after the switch, so hideCarIcon and the status-specific
        // bitmaps take effect.
        getmBinding().mapView.setNaviMode(naviMode);
        getmBinding().mapView.setViewOptions(buildNaviOptions(hideCarIcon));
    }

    private void startCruise(boolean start) {
        // Starting draws the screen-centre car after 2 s. Stopping cancels that delay if it is
        // still pending and removes the marker.
        if (start) {
            // 延时2秒在地图中心位置显示车辆
            addSubscription(cruiseSubscription = Observable.just(1).delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateCruiseMarker));
        } else {
            unsubscribeSubscription(cruiseSubscription);
            if (null != cruiseMarker) {
                LogUtils.i("null != mCruiseMarker");
                cruiseMarker.remove();
                cruiseMarker.destroy();
                cruiseMarker = null;
            }
        }
    }
    /**
     * 在地图中心显示巡航车辆
     */
    void updateCruiseMarker(Integer integer) {
        // The existing cruise marker is passed in, so the helper receives the previous marker on
        // each call.
        cruiseMarker = AMapLocationHelper.addMarkerInScreenCenter(aMap, cruiseMarker, R.drawable.ic_car_nav, false);
    }

    /**
     * 停止导航，清空地图
     */
    private void stopNaviAndClear() {
        // aMap.clear() removes every overlay. The cruise marker is then dropped, the avatar
        // recycled and navigation stopped.
        if (aMap != null) aMap.clear();
        startCruise(false);
        recycleDriverBitmap();
        getNaviHelper().stopNavi();
    }
    /**
     * 记录路径途径点
     */
    void saveTracePoint(double lat, double lng, long time) {
        // Every stored point is keyed by the current order. The stalled-location poll writes (0,0)
        // through the same path.
        DistanceTimeEntity.insert(mOrderBean, lat, lng, time);
    }

    /**
     * 检测停车状态
     */
    private void startMonitorPolling() {
        unsubscribeSubscription(monitorSubscription);
        // First check after 5 s, then every 15 s.
        addSubscription(monitorSubscription = Observable.interval(5, 15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::calculateWaitTime));
    }
    
    /**
     * Minimum gap between stored navigation points, and the base of the stall threshold (×1.5 =
     * 12000 ms). It is public, static and mutable, so any change affects every instance.
     */
    public static long locationGapMillis = 8 * 1000;
    /** 定位间隔超时次数 */
    private int waitCheckCount;
    /**
     * 定位长时间未更新时记录空点
     */
    void calculateWaitTime(Long aLong) {
        LogUtils.i("calWaitTime():" + aLong);
        // Runs only in status 3, and only after some location time has been recorded.
        if (0 == lastNaviLocationMillis || mOrderBean == null || mOrderBean.getStatus() != 3)
            return;


        long currentMillis = System.currentTimeMillis();
        // Counts as stalled after more than 12000 ms without a reading. Every third stalled check
        // writes a (0,0) point at the current time; with checks every 15 s that is one point per
        // about 45 s of silence.
        if (currentMillis - lastNaviLocationMillis > locationGapMillis * 1.5) {
            if (waitCheckCount++ >= 2) {
                waitCheckCount = 0;
                // The counter resets only when a point is written, so stalled checks from earlier
                // gaps count toward the next point.
                saveTracePoint(0, 0, currentMillis);
            }
        }
    }

    /**
     * 正常状态轮询
     */
    private void startStatePolling() {
        unsubscribeSubscription(pollSubscription);
        // First check after 15 s, then every 60 s.
        addSubscription(pollSubscription = Observable.interval(15, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::checkNaviSuccess2));
    }

    /**
     * 是否导航成功
     */
    void checkNaviSuccess2(Long aLong) {
        LogUtils.i("checkNaviSuccess():" + aLong);
        if (mOrderBean == null || mOrderBean.getStatus() != 3) return;
        long naviLocationIntervalMillis = System.currentTimeMillis() - lastNaviLocationMillis;
        LogUtils.i("naviLocationIntervalMillis:" + naviLocationIntervalMillis + " mLastNaviLocationMillis:" + lastNaviLocationMillis);
        // No navigation reading for over 60 s turns the in-service distance flag on, and a recent
        // one turns it off, so the flag tracks navigation health once a minute.
        if (naviLocationIntervalMillis > 60 * 1000) setNeedCalDistance(true);
        else setNeedCalDistance(false);
    }
    
    /**
     * Called by CommonOrderNaviListener on init failure. The indefinite snackbar's retry runs
     * initNavi2 again with the same listener.
     */
    final void showInitNaviFailed() {
        SnackbarUtils
                .with(getmBinding().headerLayout)
                .setMessage("初始化路径导航失败")
                .setMessageColor(Color.WHITE)
                .setDuration(Snackbar.LENGTH_INDEFINITE)
                .setAction("重试", ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent), this::retryNaviInit)
                .show();
    }

    void retryNaviInit(View view) {
        SnackbarUtils.dismiss();
        initNavi2();
    }

    @Override
    public void onResume() {
        super.onResume();
        getmBinding().mapView.onResume();
        // Checked on every resume, so returning from the settings screen either dismisses or
        // re-shows the dialog.
        checkGpsEnabled();
    }

    private MaterialDialog gpsDialog;
    /**
     * 检查GPS是否开启，未开启时提示打开
     */
    private void checkGpsEnabled() {
        boolean isGpsEnable = AMapLocationHelper.isGPSOpen(getmView().getmActivity());
        LogUtils.i("isGpsEnable:" + isGpsEnable);
        if (!isGpsEnable) {
            // Built once with a single button; it cannot be dismissed while GPS is off.
            if (gpsDialog == null) {
                gpsDialog = new MaterialDialog(getmView().getmActivity());
                gpsDialog
                        .btnNum(1)
                        .btnText("去打开")
                        .setOnBtnClickL(this::openLocationSettings);
                gpsDialog.setCanceledOnTouchOutside(false);
                gpsDialog.setCancelable(false);
                gpsDialog.isTitleShow(false)
                        .content("您的手机未打开GPS，请打开")
                        .contentGravity(Gravity.CENTER);
            }
            if (gpsDialog != null && !gpsDialog.isShowing()) gpsDialog.show();
        } else dismissGpsDialog();
    }
    final void openLocationSettings() {
        Intent settingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the system location settings with request code 1110 and hides the dialog; onResume
        // checks again on return.
        getmView().getmActivity().startActivityForResult(settingIntent, 1110);
        dismissGpsDialog();
    }

    private void dismissGpsDialog() {
        if (gpsDialog != null && gpsDialog.isShowing()) gpsDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        getmBinding().mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Fare polling stops while the screen is stopped and restarts in onRestart.
        // startAmountPolling itself skips statuses other than 3 and 9.
        unsubscribeSubscription(amountSubscription);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        startAmountPolling();
    }

    @Override
    public void unBind() {
        super.unBind();
        // Releases what this presenter started: markers, cruise, the map view, the four polls, the
        // one-off location client, navigation and the navigation listener.
        recycleDriverBitmap();
        updateMarkers(false, false);
        startCruise(false);
        getmBinding().mapView.onDestroy();
        unsubscribeSubscription(pollSubscription);
        unsubscribeSubscription(amountSubscription);
        unsubscribeSubscription(monitorSubscription);
        unsubscribeSubscription(waitFeeSubscription);
        // Stops the one-off location request so no listener fires after teardown.
        getSingleLocationHelper().stopSingleLocation(locationClient);
        stopNaviAndClear();
        getNaviHelper().removeAMapNaviListener(mNaviListener);
    }
    /**==========================================================Fragment===============================================================*/

    private NaviFragment naviFragment;
    void showNaviFragment(boolean isShow) {
        FragmentTransaction fragmentTransaction = null;
        try {
            FragmentManager supportFragmentManager = getmView().getmActivity().getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // When no fragment is held, one is looked up by its class-name tag, so a fragment
                // left from a recreated activity is found and removed.
                if (null == naviFragment) naviFragment = (NaviFragment) supportFragmentManager.findFragmentByTag(NaviFragment.class.getName());
                fragmentTransaction = getmView().getmActivity().getSupportFragmentManager().beginTransaction();
            }
            if (isShow) {
                // Showing always builds a new fragment bound to the view and replaces the
                // rl_frag_navi container. Hiding removes the held fragment and forgets it.
                if (naviFragment != null && fragmentTransaction != null) fragmentTransaction.remove(naviFragment);
                naviFragment = new NaviFragment();
                naviFragment.bindOrderActivityView(getmView());
                if (fragmentTransaction != null) fragmentTransaction.replace(R.id.rl_frag_navi, naviFragment, NaviFragment.class.getName()).commit();
            }else {
                if (naviFragment != null) {
                    if (fragmentTransaction != null) fragmentTransaction.remove(naviFragment).commit();
                    naviFragment = null;
                }
            }
        } catch (Exception e) {
            // Any exception from the fragment transaction is only logged.
            LogUtils.i(e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**==========================================================权限===============================================================*/

    /**
     * 动态请求拨打电话权限
     */
    private void requestCallPermission() {
        // Code 1118 is the call permission; onPermissionsGranted only shows a tip for it.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok, R.string.cancel,
                1118,
                new String[]{Manifest.permission.CALL_PHONE});
    }

    /**
     * 动态请求定位权限
     */
    private void requestLocationPermission() {
        // 申请定位
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel,
                1112,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }
    /**
     * The same location permission is requested under three codes (1112, 1126, 1124), so the grant
     * handler knows which follow-up to start.
     */
    private void requestLocationForAccuracy() {
        // 申请定位
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel,
                1126,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }
    private void requestLocationForEnd() {
        // 申请定位
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel,
                1124,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    void onPermissionResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result and the activity on to PermissionUtils.
        PermissionUtils.onRequestPermissionsResult(code, permissions, grantResults, getmView().getmActivity());
    }
    /**
     * 1112 recentres the map, 1126 stores a trip-start point and 1124 continues arrival. 1124
     * shows progress first, which finalLocationListener hides on a poor or failed reading.
     */
    void onPermissionsGranted(final int code, List<String> perms) {
        // Action according to the request code.
        if (code == 1112)
            getSingleLocationHelper().startSingleLocation(locationClient, initialLocationListener);
        else if (code == 1126)
            getSingleLocationHelper().startSingleLocation(null, retryLocationListener);
        else if (code == 1124) {
            getmView().showProgress(true, 0);
            getSingleLocationHelper().startSingleLocation(null, finalLocationListener);
        }
        else if (code == 1118)
            getmView().showTip("已获取拨打电话的权限");
    }
    /**
     * Only denials of 1112 and 1118 get a never-ask-again prompt; denials of 1126 and 1124 do
     * nothing here.
     */
    void onPermissionsDenied(final int code, List<String> perms) {
        // Action according to the request code.
        if (code == 1112)
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel,
                    this::onExitConfirmed, perms);
        else if (code == 1118)
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting, android.R.string.cancel,
                    CommonOrderPresenter::ignoreDialogClick, perms);
    }
    /**
     * 拒绝定位权限时关闭界面
     */
    final void onExitConfirmed(DialogInterface dialogInterface, int i) {
        // Closes the screen from the denied-location prompt's button.
        getmView().getmActivity().finish();
    }
    /**
     * No-op click handler for the call-permission prompt.
     */
    static void ignoreDialogClick(DialogInterface dialogInterface, int i) {}
    /**
     * All spoken prompts go through the shared SpeechManager, which finishTrip stops.
     */
    private void speak(String content) {
        SpeechManager.getInstance().startSpeaking(content);
    }
}
