/*
 * Drives the dialog that offers a driver an incoming ride order: it speaks the order aloud, counts
 * down on the confirm button, and sends a take or refuse request, with an optional map showing the
 * trip. Flow starts in init, which calls speakOrderInfo; that calls buildOrderInfo first, which
 * sets orderActionText, the title and the countdown before the address text is appended to the
 * shared speechBuilder. When the countdown ends, an order with appoint flag 1 is taken on its own;
 * any other order is dismissed. The take and refuse requests share showLoading, whose
 * countdownSubscription also tells onCountdownTick whether a request is in flight. The map is
 * built only on the first upward swipe: initMap, then onMapLoaded, then drawRoute, then
 * routeSearchListener, with unBind releasing it.
 */
package com.quaralix.czddsjdj.order.take;

import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.InfoWindowTakeOrderBinding;
import com.quaralix.czddsjdj.binding.TakeOrderDialogBinding;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.api.DriverApi.ApiService;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.bean.WayPointBean;
import com.quaralix.czddsjdj.order.common.CommonOrderActivity;
import com.quaralix.czddsjdj.order.charter.ZXOrderActivity;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteListener;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteOverlay;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteSearcher;
import com.quaralix.czddsjdj.thridparty.speech.SpeechManager;
import com.quaralix.czddsjdj.weight.GestureAdapter;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.VibrateUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Works on a TakeOrderDialogBinding and a TakeOrderDialogView through the BaseViewModel accessors
 * getmBinding and getmView; every UI change below goes through these two.
 */
public class TakeOrderViewModel2 extends BaseViewModel<TakeOrderDialogBinding,TakeOrderDialogView>{

    /**
     * Stays null until the first upward swipe, so switchMapView uses a null check to create the
     * map only once.
     */
    private AMap aMap;
    /**
     * A new searcher is created on each drawRoute call, with routeSearchListener attached.
     */
    private DriveRouteSearcher driveRouteHelper;
    /**
     * Set only when a route search returns code 1000 with at least one path; moveToFit prefers it
     * over the raw points.
     */
    private DriveRouteOverlay routeOverlay;
    /**
     * Points used to fit the camera: waypoints, the start marker and the own-location marker are
     * appended to it, and it is created on first use.
     */
    private List<LatLng> latLngs;
    /**
     * Waypoint markers added in drawRoute; cleared in unBind.
     */
    List<Marker> markers;
    private TakeOrderBean order;

    /**
     * The order may be null here; init checks for that before anything reads it.
     */
    public TakeOrderViewModel2(TakeOrderDialogBinding mBinding, TakeOrderDialogView mView,TakeOrderBean order) {
        super(mBinding, mView);
        this.order = order;
    }

    /**
     * A null order dismisses the dialog and returns before speech, listeners or vibration start,
     * since all of them read the order. The pattern array and repeat index go to VibrateUtils, and
     * the vibration keeps going until showError or unBind cancels it.
     */
    @Override protected void init() {
        getmBinding().setViewModel(this);
        if (order == null) {
            getmView().dismiss();
            return;
        }
        getmBinding().setOrder(order);
        speakOrderInfo(); bindListeners();
        VibrateUtils.vibrate(getmView().getmActivity(),new long[]{100,200,2000,800},2);
    }

    /**
     * Shared spoken text: buildOrderInfo writes the order type and time first, then speakOrderInfo
     * appends addresses, fee and message.
     */
    private StringBuilder speechBuilder = new StringBuilder();
    /**
     * Default countdown length; buildOrderInfo replaces it with the order's timeout only when that
     * is above 10. For example, a timeout of 8 keeps 15 seconds and a timeout of 30 gives 30.
     */
    private int countdownSeconds = 15;

    /**
     * 处理订单消息
     * @param oid
     */
    void onOrderCanceled2(int oid,int serviceType) {
        // Both id and service type must match, so a cancel for the same id under another service
        // type is ignored. Code 7003 then makes handleResultCode dismiss the dialog.
        if (order != null && oid == order.getId() && serviceType == order.getServiceType()) {
            getmView().showToast("订单已取消，订单号：" + order.getId());
            stopSpeaking2();
            handleResultCode(7003);
        }
    }

    /**
     * 播报订单信息
     */
    private void speakOrderInfo() {
        // Must run first: it puts the type and time prefix into speechBuilder and starts the
        // countdown and the spinner.
        buildOrderInfo();
        if (!TextUtils.isEmpty(order.getReservationAddress())) {
            speechBuilder.append("从")
                    .append(order.getReservationAddress())
                    .append("出发，");
        }

        if (!TextUtils.isEmpty(order.getDestination())) {
            speechBuilder.append("到")
                    .append(order.getDestination())
                    .append("，");
        }

        // The amount is joined as a double, so 5 is spoken as "5.0".
        if (order.getAddAmount() > 0d) {
            String fee = "调度费 " + order.getAddAmount() + " 元";
            speechBuilder.append(fee).append("，");
        }

        if (!TextUtils.isEmpty(order.getMessage())) {
            speechBuilder.append("乘客留言：").append(order.getMessage()).append("。");
        }

        // buildOrderInfo always appends "订单，", so after one call this check always passes.
        if (!TextUtils.isEmpty(speechBuilder)) {
            // The finish callback does nothing.
            SpeechManager.getInstance().startSpeaking(speechBuilder.toString(), () -> {});
        }
    }

    /**
     * 停止播报
     */
    private void stopSpeaking2() {
        SpeechManager.getInstance().stopSpeaking();
    }

    /**
     * 播报
     */
    private void speak(String orderStatus) {
        // Used for the take result; it uses the single-argument overload, without a finish
        // callback.
        SpeechManager.getInstance().startSpeaking(orderStatus);
    }

    private String orderActionText;

    /**
     * 订单相关信息
     */
    private void buildOrderInfo() {
        // orderText feeds speech and statusBuilder feeds the title. For example, a reserved,
        // appointed order of service type 6 gets the title "专线 指派 预约|" plus its MM月dd日 HH:mm time,
        // and its speech starts with "指派 预约订单，" plus the time.
        StringBuilder orderText = new StringBuilder();
        StringBuilder statusBuilder = new StringBuilder();
        if (order.getServiceType() == 6) {
            statusBuilder.append("专线").append(" ");
        }
        // Flag 1 uses the accept wording; any other value falls to the grab wording. Both texts
        // are two characters, which the span in onCountdownTick relies on.
        final int assingFlag = order.getAppointFlag();
        switch (assingFlag) {
            case 1:
                orderActionText = "接受";
                orderText.append("指派").append(" ");
                statusBuilder.append("指派").append(" ");
                break;
            // 传统抢单
            default:
                orderActionText = "抢单";
                break;
        }

        if (order.getSetOutFlag()) {
            orderText.append("预约");
            statusBuilder.append("预约").append("|")
                    .append(TimeUtils.millis2String(order.getSetouttime(),
                            new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())));
        } else {
            orderText.append("实时");
            statusBuilder.append("实时");
        }

        showStatusText(statusBuilder);

        speechBuilder.append(orderText).append("订单，");
        // The spoken time uses 时 and 分 in place of the colon so it reads naturally aloud.
        if (order.getSetOutFlag()) {
            String speechTime = TimeUtils.millis2String(order.getSetouttime(),
                            new SimpleDateFormat("MM月dd日 HH时mm分", Locale.getDefault()));
            speechBuilder.append(speechTime).append("，");
        }

        // Values of 10 or less are ignored, so the countdown is never shorter than the 15-second
        // default.
        if (order.getTimeOut() > 10) {
            countdownSeconds = order.getTimeOut();
        }
        showLoadingAnimation(true);
        // interval emits 0, 1, 2… each second, and take keeps countdownSeconds of them. Mapped
        // through remainingSeconds, a 15-second countdown yields 15 down to 1 on the main thread.
        // The subscription is registered with addSubscription.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds)// 计时多少秒
                .map(aLong -> remainingSeconds(aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onCountdownTick(aLong)));
    }

    /**
     * 倒计时
     * @param secondsPassed 倒计时时间
     */
    Long remainingSeconds(Long secondsPassed) {
        // Turns elapsed ticks into remaining seconds; for example, with 15 seconds, tick 0 gives
        // 15 and tick 14 gives 1.
        return countdownSeconds - secondsPassed;
    }

    void onCountdownTick(Long seconds) {
        // Values above 1 show the action word and the remaining seconds, so the last number shown
        // is 2. The value 1 is the final tick and ends the countdown.
        if (seconds > 1) {
            // 放大前两个字
            SpannableString spanText = new SpannableString(orderActionText + "\n" + seconds + "秒");
            // Indexes 0 to 2 cover the two-character action word, so only that word is enlarged
            // 1.2 times.
            spanText.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //设置倍数
            getmBinding().tvConfirm.setText(spanText);
        } else if (seconds == 1){
            String finishText = orderActionText;
            // The countdown is over, so the spinner stops and the button shows just the action
            // word.
            showLoadingAnimation(false);
            getmBinding().tvConfirm.setText(finishText);
            if (order.getAppointFlag() == 1) {
                // A live countdownSubscription means showLoading has a take or refuse request in
                // flight, so no second take is sent.
                if (countdownSubscription == null || countdownSubscription.isUnsubscribed()) {
                    takeOrder2();
                }
            }else {
                // An unanswered grab order expires: speech stops and the dialog closes.
                stopSpeaking2(); getmView().dismiss();
            }
        }
    }

    private void showStatusText(CharSequence status) {
        getmBinding().tvTitle.setText(status);
    }

    /**
     * A swipe up on the description shows the map, and a swipe down on the start area returns to
     * the order details.
     */
    private void bindListeners() {
        getmBinding().gtvDesc.setOnGestureCallback(new GestureAdapter(){
            @Override public void onUp() {
                LogUtils.i();
                // 上滑地图
                switchMapView(true);
            }
        });
        getmBinding().gtvStart.setOnGestureCallback(new GestureAdapter(){
            @Override public void onDown() {
                LogUtils.i();
                // 下滑地图
                switchMapView(false);
            }
        });
        // Tapping the error tip undoes showError by bringing back the order details.
        getmBinding().tvTip.setOnClickListener(v -> showCancelState(v));
    }

    void showCancelState(View v) {
        getmBinding().scrollView.setVisibility(View.VISIBLE);
        getmBinding().tvTip.setVisibility(View.GONE);
    }

    /**
     * The spinner runs during the countdown and is stopped at its end or in unBind.
     */
    private void showLoadingAnimation(boolean start) {
        if (start) {
            getmBinding().ivRotate.setVisibility(View.VISIBLE);
            Animation rotateAnimal = AnimationUtils.loadAnimation(getmView().getmActivity(),
                    R.anim.anim_rotate);
            // A linear interpolator keeps the rotation speed even, so there is no pause between
            // loops.
            rotateAnimal.setInterpolator(new LinearInterpolator()); // 不停顿
            getmBinding().ivRotate.setAnimation(rotateAnimal);
            getmBinding().ivRotate.startAnimation(rotateAnimal);
        }else {
            // INVISIBLE keeps the icon's layout space, so the layout does not shift.
            getmBinding().ivRotate.setVisibility(View.INVISIBLE);
            getmBinding().ivRotate.clearAnimation();
        }
    }

    /**
     * Bound to dismissCommand; it stops speech before closing so the voice does not outlive the
     * dialog.
     */
    final void dismissOrder() {
        stopSpeaking2(); getmView().dismiss();
    }

    final void onRefuse() {
        refuseOrder2();
    }

    private void refuseOrder2() {
        // ivNavigate stays disabled while the request runs and is enabled again only on failure.
        // Argument 1 makes the progress text read as refusing.
        getmBinding().ivNavigate.setEnabled(false);
        showLoading(true, 1);
        add(ApiService.getInstance()
                        .refuseOrder(order.getId(),order.getServiceType(),order.getNo()),
                new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                    @Override protected void onSuccess(HttpResponse httpResponse) {
                        showLoading(false, 1);
                        stopSpeaking2(); getmView().dismiss();
                    }

                    // On failure the progress panel is hidden, the count area is shown again, and
                    // the error is displayed.
                    @Override protected void onFailure(int code, String title, String message) {
                        super.onFailure(code, title, message);
                        showLoading(false, 1);
                        getmBinding().ivNavigate.setEnabled(true);
                        getmBinding().ivNavigate.setVisibility(View.INVISIBLE);
                        getmBinding().llCount.setVisibility(View.VISIBLE);
                        // showError sets the title to "接单失败", so showStatusText must come after it
                        // to replace that with "拒单失败". Some result codes then close the dialog.
                        showError(message); showStatusText("拒单失败"); handleResultCode(code);
                    }
                });
    }

    /**
     * 接单
     */
    final void onTake() {
        takeOrder2();
    }

    /**
     * 接单
     */
    private void takeOrder2() {
        // tvConfirm stays disabled until the request ends; only the failure path enables it again.
        // Argument 0 selects the taking progress text.
        getmBinding().tvConfirm.setEnabled(false);
        showLoading(true, 0);
        add(ApiService.getInstance()
                        .takeOrder(order.getId(),order.getServiceType(),order.getNo()),
                new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
                    @Override protected void onSuccess(HttpResponse httpResponse) {
                        showLoading(false, 0);
                        getmBinding().tvConfirm.setText(orderActionText);
                        // The status is set locally before the order object goes to the next
                        // activity.
                        order.setStatus(2);

                        // A reserved order says "请准时接驾". A real-time order of service type 6 says
                        // "请准备接驾". Any other real-time order names the pickup address.
                        StringBuilder sb = new StringBuilder("接单成功，");
                        if (order.getSetOutFlag()) {
                            sb.append("请准时接驾");
                        }else {
                            if (order.getServiceType() == 6) {
                                sb.append("请准备接驾");
                            }else {
                                sb.append("现在前往")
                                        .append(order.getReservationAddress())
                                        .append("接乘客");
                            }
                        }
                        speak(sb.toString());

                        // 关闭对话框，进入订单界面
                        if (order.getServiceType() == 6) {
                            ZXOrderActivity.start(getmView().getmActivity(),order);
                        }else {
                            CommonOrderActivity.start(getmView().getmActivity(), order);
                        }
                        getmView().dismiss();
                        getmView().getmActivity().finish();
                    }

                    @Override protected void onFailure(int code, String title, String message) {
                        super.onFailure(code, title, message);
                        showLoading(false, 0);
                        // The server message is spoken unless it is empty or the connection
                        // failure text; in that case only "接单失败，" is spoken. A "司机有未完成订单" failure
                        // is not spoken at all, though it is still shown by showError.
                        String speakMessage = "";
                        if (!TextUtils.isEmpty(message)
                                && !"连接服务器失败".equalsIgnoreCase(message)) {
                            speakMessage = message;
                        }
                        if (!"司机有未完成订单".equals(message)) {
                            speak("接单失败，" + speakMessage);
                        }
                        getmBinding().tvConfirm.setEnabled(true);
                        getmBinding().ivNavigate.setVisibility(View.INVISIBLE);
                        getmBinding().llCount.setVisibility(View.VISIBLE);
                        showError(message); handleResultCode(code);
                    }
                });
    }

    /**
     * 处理结果码
     *
     * @param code 结果码
     */
    private void handleResultCode(int code) {
        // Codes 7000, 7003 and 7007 close the dialog; any other code leaves it open with the error
        // shown.
        switch (code) {
            case 7000:
                getmView().dismiss(); break;
            case 7003:
                getmView().dismiss(); break;
            case 7007:
                getmView().dismiss(); break;
        }
    }

    /**
     * Ticks once a second while a take or refuse request runs. onCountdownTick also checks it to
     * see whether a request is pending.
     */
    private Subscription countdownSubscription;

    /**
     * Passing true starts a fresh elapsed-seconds ticker and stores it in countdownSubscription.
     * Passing false hides the panel and unsubscribes that ticker.
     */
    private void showLoading(final boolean show, int takeOrderOrRefuseOrder) {
        if (show) {
            getmBinding().llProgress.setVisibility(View.VISIBLE);
            countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> updateLoadingText(takeOrderOrRefuseOrder,aLong));
            addSubscription(countdownSubscription);
        }else {
            getmBinding().llProgress.setVisibility(View.GONE);
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
        }
    }

    /**
     * Type 0 gives the taking text and any other value gives the refusing text, in both appoint
     * branches. For example, three seconds into a take the text reads "正在接单...3", since interval
     * starts at 0.
     */
    void updateLoadingText(int takeOrderOrRefuseOrder, Long aLong) {
        StringBuilder sb = new StringBuilder();
        if (order.getAppointFlag() == 1) {
            if (takeOrderOrRefuseOrder == 0) {
                sb.append("正在接单...");
            }else{
                sb.append("正在拒单...");
            }
        }else {
            if (takeOrderOrRefuseOrder == 0) {
                sb.append("正在接单...");
            }else {
                sb.append("正在拒单...");
            }
        }

        sb.append(aLong);
        getmBinding().tvProgressText.setText(sb);
    }

    private void showError(String message) {
        // Swaps the order details for the tip text; showCancelState reverses this. The title
        // becomes "接单失败" in both branches, and vibration stops.
        getmBinding().scrollView.setVisibility(View.GONE);
        getmBinding().tvTip.setVisibility(View.VISIBLE);
        getmBinding().tvTip.setText(message);
        if (order.getAppointFlag() == 1) {
            String title = "接单失败";
            if (!TextUtils.isEmpty(title)) {
                showStatusText(title);
            }
        }else {
            String title = "接单失败";
            if (!TextUtils.isEmpty(title)) {
                showStatusText(title);
            }
        }
        VibrateUtils.virateCancle(getmView().getmActivity());
    }

    /**
     * 切换地图与订单显示
     * @param show 是否显示地图
     */
    private void switchMapView(boolean show) {
        // Builds the map the first time it is shown; later swipes only toggle between the map
        // panel and the data panel.
        if (show) {
            if (aMap == null) {
                initMap(null);
            }
            getmBinding().llMap.setVisibility(View.VISIBLE);
            getmBinding().llData.setVisibility(View.GONE);
        }else {
            getmBinding().llMap.setVisibility(View.GONE);
            getmBinding().llData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示线路
     */
    final void moveToFit() {
        // There are three ways to frame the map: use the drawn route, else fit all collected
        // points with fixed padding, else center on the last known location.
        if (routeOverlay != null) {
            routeOverlay.zoomToSpanRect();
        }else if (EmptyUtils.isNotEmpty(latLngs)){// 地图加载完成，两个位置点才显示全部

            AMapLocationHelper.moveCameraNewLatLngBoundsRect(aMap,
                    AMapLocationHelper.getLatLngBounds(latLngs),100,100,100,50);

        }else {
            AMapLocation aMapLocation = LocationHolder.getmIntance().getmLocation();
            // A missing location, or a latitude of exactly 0, is treated as having no fix, so the
            // camera is not moved.
            if (aMapLocation == null || aMapLocation.getLatitude() == 0) {
                return;
            }
            AMapLocationHelper.moveCamera(aMap,new LatLng(aMapLocation.getLatitude(),
                    aMapLocation.getLongitude()));
        }
    }

    /**
     * Creates the map view with no saved state. It turns off rotation, tilt and zoom buttons, and
     * waits for the map to load before drawing anything.
     */
    private void initMap(Bundle saved) {
        if (getmBinding().mapView != null) {
            getmBinding().mapView.onCreate(saved);
            aMap = getmBinding().mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false); // 禁止旋转
        uiSettings.setTiltGesturesEnabled(false); // 禁止倾斜
        uiSettings.setZoomControlsEnabled(false); // 隐藏缩放图标
        aMap.setOnMapLoadedListener(() -> onMapLoaded());
    }

    final void onMapLoaded() {
        // 显示自己的位置
        LogUtils.i("OnMapLoaded");
        // Centers on the driver first; drawRoute may then move the camera again to fit the route
        // or the points.
        AMapLocation aMapLocation = LocationHolder.getmIntance().getmLocation();
        if (aMapLocation != null && aMapLocation.getLatitude() != 0) {
            AMapLocationHelper.moveCamera(aMap,new LatLng(aMapLocation.getLatitude(),
                    aMapLocation.getLongitude()));
        }
        drawRoute();
    }

    /**
     * 绘制路线
     */
    private void drawRoute() {
        // Clears earlier markers and overlays so a redraw does not stack on top of the old one.
        // The start point is set only when both of its coordinates are nonzero.
        if (aMap != null) {aMap.clear();}

        driveRouteHelper = new DriveRouteSearcher();

        driveRouteHelper.init(getmView().getmActivity(), routeSearchListener);
        if (order.getStartLatitude() != 0d && order.getStartLongitude() != 0d) {
            driveRouteHelper.setStartPoint(new LatLonPoint(order.getStartLatitude(),
                    order.getStartLongitude()));
        }
        if (EmptyUtils.isNotEmpty(order.getWayPoints())) {
            List<LatLonPoint> wayPoints = new ArrayList<>();
            // Markers from an earlier draw are cleared and a new list is used. Each waypoint
            // becomes a route stop, a marker and a point in latLngs; type 1 gets the drop-off icon
            // and every other type gets the pickup icon.
            if (markers != null) markers.clear();
            markers = new ArrayList<>();
            for (WayPointBean wayPointBean : order.getWayPoints()) {
                wayPoints.add(new LatLonPoint(wayPointBean.getPointLatitude(),
                        wayPointBean.getPointLongitude()));
                int res = R.drawable.ic_point_shangche;
                if (1 == wayPointBean.getPointType()) {
                    res = R.drawable.ic_point_xiache;
                }
                LatLng point = new LatLng(wayPointBean.getPointLatitude(), wayPointBean.getPointLongitude());
                Marker marker = AMapLocationHelper.addOrShowMarker(aMap, null, res, point);
                if (latLngs == null) latLngs = new ArrayList<>();
                latLngs.add(point);
                if (marker != null) markers.add(marker);
            }
            if (EmptyUtils.isNotEmpty(wayPoints)) {
                driveRouteHelper.setWayPoints(wayPoints);
            }
        }

        // With no end point, the search has no target, so the start marker and the driver's
        // position are drawn by hand and the camera is fitted to cover both.
        if (order.getEndLatitude() != 0d && order.getEndLongitude() != 0) {
            driveRouteHelper.setEndPoint(new LatLonPoint(order.getEndLatitude(),
                    order.getEndLongitude()));
        }else {
            if (order.getStartLatitude() != 0d && order.getStartLongitude() != 0) {
                addStartMarker();
                // 增加自己的位置点
                AMapLocation aMapLocation = LocationHolder.getmIntance().getmLocation();
                if (aMapLocation != null && aMapLocation.getLatitude() != 0) {
                    addLocationMarker(aMapLocation);
                }
                // 两个位置点都已添加，地图显示全部
                if (EmptyUtils.isNotEmpty(latLngs)) {
                    AMapLocationHelper.moveCameraNewLatLngBoundsRect(aMap,
                            AMapLocationHelper.getLatLngBounds(latLngs),100,100,100,50);
                }
            }
        }

        // The result is handed to routeSearchListener, which draws the overlay.
        driveRouteHelper.searchRouteResult();
    }

    private DriveRouteListener routeSearchListener = new DriveRouteListener() {
        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
            super.onDriveRouteSearched(driveRouteResult, errorCode);
            // 1000 is the success code of the AMap route search. Only the first returned path is
            // drawn.
            if (1000 == errorCode) {
                if (driveRouteResult == null || driveRouteResult.getPaths() == null
                        || !EmptyUtils.isNotEmpty(driveRouteResult.getPaths())) {
                    LogUtils.i("未获取到搜索路径");
                    return;
                }
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                routeOverlay = new DriveRouteOverlay(getmView().getmActivity(),
                        aMap, drivePath, driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos(), null){
                    // Service type 6 uses the plain pickup bitmap. Other orders render the
                    // info-window layout, with the pickup address, into the marker image.
                    @Override protected BitmapDescriptor getStartIcon() {
                        BitmapDescriptor bd = null;
                        if (order.getServiceType() == 6) {
                            bd = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(DrApp.getInstance().getResources(), R.drawable.ic_point_shangche));
                        }else {
                            final InfoWindowTakeOrderBinding binding = DataBindingUtil.inflate(LayoutInflater
                                            .from(getmView().getmActivity()), R.layout.info_window_take_order, null, false);
                            binding.ivIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_start_text));
                            binding.ivMarker.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_start_pointer));
                            binding.tvTitle.setText(order.getReservationAddress());
                            bd = BitmapDescriptorFactory.fromView(binding.getRoot());
                        }
                        return bd;
                    }
                    /**
                     * 自定义终点图标
                     */
                    @Override protected BitmapDescriptor getEndIcon() {
                        BitmapDescriptor bd = null;
                        if (order.getServiceType() == 6) {
                            bd = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(DrApp.getInstance().getResources(), R.drawable.ic_point_xiache));
                        }else {
                            final InfoWindowTakeOrderBinding binding = DataBindingUtil.inflate(LayoutInflater
                                    .from(getmView().getmActivity()), R.layout.info_window_take_order, null, false);
                            binding.ivIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_end_text));
                            binding.ivMarker.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_end_pointer));
                            binding.tvTitle.setText(order.getDestination());
                            bd = BitmapDescriptorFactory.fromView(binding.getRoot());
                        }
                        return bd;
                    }
                    // Used for nodes that must not show, since node icons are switched off below.
                    @Override protected BitmapDescriptor getTransparentIcon() {
                        return BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(DrApp.getInstance()
                                        .getResources(), R.drawable.ic_transparent));
                    }
                };

                routeOverlay.setNodeIconVisibility(false); // 不显示中间转弯图标
                routeOverlay.setIsColorfulline(false);     // 不显示路况图标
                // Removing before adding keeps a second search result from drawing the overlay
                // twice. The zoom then fits the whole route.
                routeOverlay.removeFromMap();
                routeOverlay.addToMap();
                routeOverlay.zoomToSpanRect();

            } else {
                LogUtils.i("未获取到搜索路径：errorCode");
            }
        }
    };

    /**
     * Picks the icon the same way as getStartIcon, adds the start point to latLngs and centers the
     * marker on it. Info windows are off, so a tap shows nothing. The camera move here is replaced
     * when drawRoute fits the bounds right after.
     */
    private void addStartMarker() {
        BitmapDescriptor icon = null;
        if (order.getServiceType() == 6) {
            icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(DrApp.getInstance().getResources(), R.drawable.ic_point_shangche));
        } else {
            final InfoWindowTakeOrderBinding startWindowBinding = DataBindingUtil.inflate(LayoutInflater
                            .from(getmView().getmActivity()), R.layout.info_window_take_order,
                    null, false);
            startWindowBinding.ivIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_start_text));
            startWindowBinding.ivMarker.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_start_pointer));
            startWindowBinding.tvTitle.setText(order.getReservationAddress());
            icon = BitmapDescriptorFactory.fromView(startWindowBinding.getRoot());
        }
        final LatLng start = new LatLng(order.getStartLatitude(), order.getStartLongitude());
        if (latLngs == null) latLngs = new ArrayList<>();
        latLngs.add(start);
        final Marker startMarker = aMap.addMarker(new MarkerOptions()
                .icon(icon).anchor(0.5f, .5f).position(start));
        startMarker.setInfoWindowEnable(false);
        AMapLocationHelper.moveCamera(aMap,start);
    }

    /**
     * Adds the driver's position to latLngs so the bounds fit in drawRoute covers both the start
     * and the driver.
     */
    private void addLocationMarker(AMapLocation aMapLocation) {
        final BitmapDescriptor lIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_detect_location));
        final LatLng locationLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        if (latLngs == null) latLngs = new ArrayList<>();
        latLngs.add(locationLatLng);
        final Marker locationMarker = aMap.addMarker(new MarkerOptions()
                .icon(lIcon).anchor(0.5f, .5f).position(locationLatLng));
        locationMarker.setInfoWindowEnable(false);
    }

    /**
     * Stops the spinner and vibration, removes the route, destroys the map view, and unsubscribes
     * a pending request ticker.
     */
    @Override public void unBind() {
        super.unBind(); showLoadingAnimation(false);
        VibrateUtils.virateCancle(getmView().getmActivity());
        if (routeOverlay != null) routeOverlay.removeFromMap();
        if (getmBinding().mapView != null) getmBinding().mapView.onDestroy();
        if (markers != null) markers.clear();
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    public ReplyCommand dismissCommand = new ReplyCommand(() -> dismissOrder());
    public ReplyCommand refuseCommand = new ReplyCommand(() -> onRefuse());
    public ReplyCommand takeOrderCommand = new ReplyCommand(() -> onTake());
    /**
     * closeCommand and stopSpeakCommand are bound but do nothing; mapCommand refits the map
     * through moveToFit.
     */
    public ReplyCommand closeCommand = new ReplyCommand(() -> {});
    public ReplyCommand stopSpeakCommand = new ReplyCommand(() -> {});
    public ReplyCommand mapCommand = new ReplyCommand(() -> moveToFit());

    /** Empty bodies of closeCommand, stopSpeakCommand and the speech-finished callback. */
    static void cancelTakeOrder() {}
    static void stopTakeOrder() {}
    static void finishTakeOrder() {}
}
