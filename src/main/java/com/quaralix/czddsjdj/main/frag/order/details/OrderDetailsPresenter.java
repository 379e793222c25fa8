/*
 * Presenter for the driver's order-details screen. init reads the order type and launch code from
 * the intent, binds itself to the layout, and starts loadOrderDetail. On success that request
 * fills the binding and the phone, contact, avatar, member and balance fields, updates the status
 * texts, and then reads the locally stored trace so trace replay can be enabled. The layout's
 * ReplyCommand fields call the action methods. Most actions return early or show a tip while
 * orderDetails or the binding's order is still null, so they only take effect after
 * loadOrderDetail has succeeded. Cash confirmation leads to payOrder2, which chooses how to finish
 * payment by the pay channel stored in payBean.
 */
package com.quaralix.czddsjdj.main.frag.order.details;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityOrderDetailsBinding;
import com.quaralix.czddsjdj.util.AmountFormatter;
import com.quaralix.czddsjdj.utils.DateUtils;
import com.quaralix.czddsjdj.db.entity.OrderTraceEntity;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean;
import com.quaralix.czddsjdj.main.frag.order.cancle.OrderCancelActivity;
import com.quaralix.czddsjdj.main.frag.order.complaint.ComplaintActivity;
import com.quaralix.czddsjdj.main.frag.order.costdetails.CostDetailsActivity;
import com.quaralix.czddsjdj.main.frag.order.details.status.OrderStatusHelper;
import com.quaralix.czddsjdj.main.frag.order.trace.OrderTraceActivity;
import com.quaralix.czddsjdj.order.bean.OrderPayBean;
import com.quaralix.czddsjdj.order.bean.OrderTraceBean;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.common.CommonOrderActivity;
import com.quaralix.czddsjdj.order.charter.ZXOrderActivity;
import com.quaralix.czddsjdj.thridparty.ali.AliPayCallback;
import com.quaralix.czddsjdj.thridparty.ali.AliPayHelper;
import com.quaralix.czddsjdj.thridparty.ali.ThirdpartyPayBean;
import com.quaralix.czddsjdj.weight.PayTypeWindow;
import com.quaralix.czddsjdj.weight.SureDialog;
import com.quaralix.czddsjdj.wxapi.WxPayHelper;
import com.google.gson.reflect.TypeToken;
import com.zalnonix.http.HttpManager;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DateTimeUtils;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.utils.permission.PermissionHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The binding and the view are kept by BaseViewModel and read back through getmBinding and
 * getmView. Network calls are passed to add together with their HttpSubscriber.
 */
public class OrderDetailsPresenter extends BaseViewModel<ActivityOrderDetailsBinding, OrderDetailsActivityView> {

    /**
     * Stays 0.00 until a detail response carries a positive balance. The cash dialog compares the
     * order's real_pay with this value to decide whether the balance can cover it.
     */
    private double driverBalance = 0.00;
    private String concatPhone;
    private String headPic;
    private String driverPhone;
    /**
     * Set just before each payOrder2 call. The pay channel it carries decides which branch of
     * payOrder2's success handler runs.
     */
    private OrderPayBean payBean;
    private OrderDetailsBean orderDetails;
    /**
     * Locally stored trace row for this order. openOrderTrace needs it to be non-null before it
     * opens the replay screen.
     */
    private OrderTraceEntity orderRecord;
    /**
     * Trace points parsed from orderRecord. Their count (more than 6) gates the hidden settings
     * view, both in loadTraceRecord and in the avatar tap handler.
     */
    private List<OrderTraceBean> traceBeans;
    private SureDialog callDialog;
    private SureDialog cashDialog;
    private String chargeUrl;
    private int memberId;
    /**
     * Zero means the intent carried no order type, and serviceType then falls back to the stored
     * preference.
     */
    private int orderBigType;

    /**
     * When this is 1129, the driver phone view is hidden both at init and after every detail load.
     */
    private int startActivityCode;

    public OrderDetailsPresenter(@NonNull ActivityOrderDetailsBinding mBinding, @NonNull OrderDetailsActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // Both extras default to 0 when missing. With a null intent, both fields also keep their
        // initial 0.
        Intent intent = getmView().getmActivity().getIntent();
        if (intent != null) {
            orderBigType = intent.getIntExtra("orderBigType", 0);
            startActivityCode = intent.getIntExtra("startActivityCode", 0);
        }
        if (1129 == startActivityCode) {
            getmBinding().stvDriverPhone.setVisibility(View.GONE);
        }
        // Binding the presenter lets the layout reach the public ReplyCommand fields before any
        // data arrives.
        getmBinding().setDetailsViewModel(this);

        // The detail request is sent before the avatar listener is attached. The listener only
        // reads traceBeans when it is tapped, so this order is not relied on.
        loadOrderDetail();

        // A hidden gesture: several quick taps on the avatar reveal the settings view when the
        // stored trace is long enough.
        getmBinding().ivHeader.setOnClickListener(new View.OnClickListener() {

            // Sliding window of the last four tap times. It starts as zeros, so the first taps
            // give a huge interval and cannot trigger anything.
            private long[] clickTimestamps = new long[4];

            @Override
            public void onClick(View v) {
                // Shifts the window one slot left, dropping the oldest tap, so the newest time can
                // go in the last slot.
                System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
                clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
                // Time from the oldest to the newest of the four taps. Taps at 1000, 1200, 1400
                // and 1700 ms give 700, which passes the check below. Taps at 1000 and 1900 ms for
                // the first and fourth give 900, which does not.
                long interval = clickTimestamps[clickTimestamps.length - 1] - clickTimestamps[0];
                LogUtils.i("interval:" + interval);
                // Four taps within 800 ms are needed, plus more than 6 trace points. The view is
                // only ever made visible here, never hidden again.
                if (interval < 800 && EmptyUtils.isNotEmpty(traceBeans) && traceBeans.size() > 6 && getmBinding().stvSettings.getVisibility() != View.VISIBLE) {
                    getmBinding().stvSettings.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 加载网络数据
    void loadOrderDetail() {
        // The order id comes from the intent. The service type is the intent's orderBigType when
        // one was passed, otherwise the driver's own from preferences.
        add(DriverApi.ApiService.getInstance().OrderDetail(getmView().getmActivity().getIntent().getStringExtra("order_id"),
                serviceType()),
                new HttpSubscriber<HttpResponse<OrderDetailsItemBean>, OrderDetailsActivityView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<OrderDetailsItemBean> response) {
                        LogUtils.d(response.toString());
                        // A response without data leaves every field and view as it was.
                        if (response.getData() == null) return;

                        // The whole item is bound first, so cost details and the layout can use it
                        // even when its nested order detail is missing.
                        getmBinding().setOrderbean(response.getData());

                        // Each field below is overwritten only by a non-empty value. An empty
                        // response value keeps what an earlier load stored.
                        if (response.getData().getOrderDetailsBean() != null && !TextUtils.isEmpty(response.getData().getOrderDetailsBean().getPhone())) {
                            driverPhone = response.getData().getOrderDetailsBean().getPhone();
                        }
                        if (!TextUtils.isEmpty(response.getData().getConcat()))
                            concatPhone = response.getData().getConcat();

                        if (!TextUtils.isEmpty(response.getData().getHeadPic())) {
                            headPic = response.getData().getHeadPic();
                        }
                        if (!TextUtils.isEmpty(response.getData().getChargeUrl())) {
                            chargeUrl = response.getData().getChargeUrl();
                        }
                        // String.valueOf of a number is never empty, so only the null and non-zero
                        // checks decide. Zero or a missing order detail keeps the previous memberId.
                        if (response.getData().getOrderDetailsBean() != null && !TextUtils.isEmpty(String.valueOf(response.getData().getOrderDetailsBean().getMember())) && response.getData().getOrderDetailsBean().getMember() != 0) {
                            memberId = response.getData().getOrderDetailsBean().getMember();
                        }
                        // A zero or negative balance leaves driverBalance at its previous value,
                        // which is 0.00 on the first load.
                        if (response.getData().getDriverBlance() > 0)
                            driverBalance = response.getData().getDriverBlance();

                        // The status views and the trace lookup only run when the nested order
                        // detail is present.
                        if (response.getData().getOrderDetailsBean() != null) {
                            orderDetails = response.getData().getOrderDetailsBean();
                            getmBinding().setOrderdetails(orderDetails);
                            // The launch code takes precedence. Otherwise OrderStatusHelper's
                            // result for the status decides: 0 shows the phone view, any other
                            // value hides it.
                            if (1129 == startActivityCode) {
                                getmBinding().stvDriverPhone.setVisibility(View.GONE);
                            } else {
                                if (OrderStatusHelper.IsShowGoTripView(orderDetails.getStatus()) == 0) {
                                    getmBinding().stvDriverPhone.setVisibility(View.VISIBLE);
                                } else {
                                    getmBinding().stvDriverPhone.setVisibility(View.GONE);
                                }
                            }
                            // Receives the same object just stored in orderDetails. headPic has
                            // already been set above, so the avatar loads with the new picture.
                            updateStatusView(response.getData().getOrderDetailsBean());
                            // service_type is a string. If it is not numeric, the trace lookup is
                            // skipped, the settings view keeps its current visibility, and only a
                            // log line is written.
                            try {
                                loadTraceRecord(orderDetails.getId(), Integer.parseInt(orderDetails.getService_type()));
                            } catch (NumberFormatException e) {
                                LogUtils.i(e.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, String errorMsg) {
                        super.onFailure(code, msg, errorMsg);
                        // Switches the view's content state after the base failure handling has
                        // run.
                        getmView().showContent(2);
                    }
                }, true);
    }

    /**
     * Sets the avatar, the departure time and the status texts. Which texts change depends on the
     * status string returned by OrderStatusHelper. A string matching none of the cases leaves the
     * status and pay views untouched.
     */
    private void updateStatusView(OrderDetailsBean orderDetails) {
        // 加载头像
        ImageLoaderUtils.showImageViewToCircle(getmView().getmActivity(),
                headPic, R.drawable.ic_user, getmBinding().ivHeader);

        // The departure time string is reformatted to minute precision. When it is empty, the
        // previous text stays.
        if (!TextUtils.isEmpty(orderDetails.getSetouttime())) {
            getmBinding().tvOrderDate.setText(DateTimeUtils.getTime(orderDetails.getSetouttime(), "yyyy-MM-dd HH:mm"));
        }

        // String.valueOf of the status never gives an empty string, so this check always passes
        // and the switch below always runs.
        if (!TextUtils.isEmpty(String.valueOf(orderDetails.getStatus()))) {
            String statusStr = OrderStatusHelper.OrderStatus(orderDetails.getStatus());
            // The in-progress, completed and cancelled cases set the order status color and
            // description. The unpaid and paid cases fill the pay amount, status and description
            // instead.
            switch (statusStr) {
                case "进行中":
                    getmBinding().tvOrderStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_blue));
                    getmBinding().tvOrderDesc.setText(OrderStatusHelper.getStrIng(orderDetails.getStatus()));
                    break;
                case "已完成":
                    getmBinding().tvOrderStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_blue));
                    getmBinding().tvOrderDesc.setText("行程已完成,乘客已评价");
                    break;
                case "已取消":
                    getmBinding().tvOrderStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_red));
                    getmBinding().tvOrderDesc.setText("乘客已取消该订单。原因:无");
                    break;
                case "未支付":
                    getmBinding().tvPayMoney.setText(AmountFormatter.scaleNumberString(orderDetails.getReal_pay()));
                    getmBinding().tvPayStatus.setText(R.string.no_pay);
                    getmBinding().tvPayStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_red));
                    getmBinding().tvPayDesc.setText("行程已完成,费用已确认");
                    break;
                case "已支付":
                    getmBinding().tvPayMoney.setText(AmountFormatter.scaleNumberString(orderDetails.getReal_pay()));
                    getmBinding().tvPayStatus.setText(R.string.pay);
                    getmBinding().tvPayStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_blue));
                    getmBinding().tvPayDesc.setText("行程已完成,费用已支付");
                    break;
                // Not-started orders show how many hours remain until departure.
                case "未开始":
                    // The span between now and the departure time uses a unit of 3600000 ms, so it
                    // is counted in whole hours: 2.5 hours shows as 2.
                    long currTimes = TimeUtils.getTimeSpan(TimeUtils.getNowString(), DateTimeUtils.getStrTimes(orderDetails.getSetouttime()), 3600000);
                    long distance = currTimes;
                    getmBinding().tvOrderStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_blue));
                    getmBinding().tvOrderDesc.setText("距离出发时间还有" + distance + "小时，请准时接驾");
                    break;
            }
        }
    }

    // 查询本地行程记录
    private void loadTraceRecord(int orderId, int serviceType) {
        // Every failure in the lookup or parsing is caught, logs its message and hides the
        // settings view.
        try {
            orderRecord = OrderTraceEntity.getByOrderIdAndType(orderId, serviceType);
            if (orderRecord != null) {
                LogUtils.i(orderRecord.toString());
                if (!TextUtils.isEmpty(orderRecord.getTraceArray())) {
                    Type type = new TypeToken<List<OrderTraceBean>>() {
                    }.getType();
                    // The JSON array is parsed with the shared Gson first. fastjson is tried only
                    // when Gson returns null.
                    traceBeans = HttpManager.getInstance().getGson().fromJson(orderRecord.getTraceArray(), type);
                    if (traceBeans == null)
                        traceBeans = JSON.parseArray(orderRecord.getTraceArray(), OrderTraceBean.class);
                    LogUtils.i("mTraceBeans==null:" + (traceBeans == null));
                    // With more than 6 points, the early return keeps the settings view as it is.
                    // In a debug build it is shown right away. In other builds only the avatar tap
                    // gesture can show it.
                    if (EmptyUtils.isNotEmpty(traceBeans) && traceBeans.size() > 6) {
                        if (AppUtils.isAppDebug()) {
                            getmBinding().stvSettings.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }
            }
            // Reached when there is no record, no trace text, or 6 or fewer points.
            getmBinding().stvSettings.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            getmBinding().stvSettings.setVisibility(View.GONE);
        }
    }

    // 联系乘客
    final void callDriver() {
        // driverPhone is only filled by a detail response, so tapping before the load finishes
        // shows the empty-number tip.
        if (TextUtils.isEmpty(driverPhone)) {
            getmView().showTip("号码为空");
        } else {
            // 检查拨打电话权限
            int checkCall = ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE);
            // Without the CALL_PHONE permission, this tap only asks for it. No call is placed, and
            // the user has to tap again after granting.
            if (checkCall != PackageManager.PERMISSION_GRANTED) {
                requestCallPermission();
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The stored number is passed through CryptoUtils.decryptHttp before it is dialed.
                intent.setData(Uri.parse("tel:" + CryptoUtils.decryptHttp(driverPhone)));
                getmView().getmActivity().startActivity(intent);
            }
        }
    }

    // 费用明细
    final void openCostDetails() {
        // Uses the item bound in onSuccess, so it does nothing until a detail response with data
        // has arrived.
        if (getmBinding().getOrderbean() != null)
            CostDetailsActivity.startCostDetails(getmView().getmActivity(), getmBinding().getOrderbean());
    }

    // 拨打联系人电话
    final void callConcat() {
        // Unlike callDriver, this asks for confirmation through a dialog before dialing, and it
        // does nothing at all when no contact number is stored.
        if (!TextUtils.isEmpty(concatPhone)) {
            showCallDialog(concatPhone);
        }
    }

    // 去接驾
    final void onGoDetail() {
        // The request needs the bound order's id, service type and multiple flag, so it is skipped
        // until those are bound.
        if (getmBinding().getOrderdetails() != null) {
            requestGoDetail();
        }
    }

    // 轨迹回放
    final void openOrderTrace() {
        // Replay needs all three: the order detail, the local record and a non-empty parsed trace.
        // Otherwise a no-data tip is shown.
        if (orderDetails != null && orderRecord != null && EmptyUtils.isNotEmpty(traceBeans)) {
            try {
                // The replay screen gets the same id and numeric service type that loadTraceRecord
                // used for its lookup.
                OrderTraceActivity.start(getmView().getmActivity(), orderDetails.getId(), Integer.parseInt(orderDetails.getService_type()));
            } catch (NumberFormatException e) {
                LogUtils.i(e.getMessage());
            }
        } else {
            getmView().showTip("暂无数据");
        }
    }

    /**
     * Asks the server to take the order to the pickup step, then opens the matching order screen
     * with the returned data.
     */
    private void requestGoDetail() {
        add(DriverApi.ApiService.getInstance()
                        .getOrderGoDetail(getmBinding().getOrderdetails().getId(),
                                Integer.parseInt(getmBinding().getOrderdetails().getService_type()),
                                getmBinding().getOrderdetails().getMultiple_flag()),
                new HttpSubscriber<HttpResponse<TakeOrderBean>, OrderDetailsActivityView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<TakeOrderBean> response) {
                        LogUtils.d(response.toString());
                        if (response.getData() != null) {
                            // A returned service type of 6 opens ZXOrderActivity. Every other type
                            // opens CommonOrderActivity.
                            if (response.getData().getServiceType() == 6) {
                                ZXOrderActivity.start(getmView().getmActivity(), response.getData());
                            } else {
                                CommonOrderActivity.start(getmView().getmActivity(), response.getData());
                            }

                        } else {
                            // With no data in the response, the server's message is shown and no
                            // screen is opened.
                            getmView().showTip(response.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, String errorMsg) {
                        super.onFailure(code, msg, errorMsg);
                        // The error text is shown after the base failure handling has run.
                        getmView().showTip(errorMsg);
                    }
                }, true);
    }

    /**
     * The dialog is created on first use and reused after that. Its cancel button calls
     * dismissCallDialog, and its confirm button calls callPhone with the number.
     */
    private void showCallDialog(final String phone) {
        if (callDialog == null) {
            callDialog = new SureDialog(getmView().getmActivity());
            callDialog.getmTvContent().setText(phone);
            callDialog.getmTvCancel().setText("取消");
            callDialog.getmTvCancel().setOnClickListener(this::dismissCallDialog);
            callDialog.getmTvSure().setText("呼叫");
            callDialog.getmTvSure().setOnClickListener(view -> callPhone(phone, view));
        }
        // Skips show when the dialog is already visible, so repeated taps do not stack calls to
        // show.
        if (callDialog != null && !callDialog.isShowing())
            callDialog.show();
    }

    void dismissCallDialog(View view) {
        callDialog.cancel();
    }

    /**
     * Dismisses the confirmation first, so the dialog does not stay open behind the permission
     * prompt or the dialer.
     */
    void callPhone(String phone, View view) {
        if (callDialog != null && callDialog.isShowing()) callDialog.dismiss();
        // 检查拨打电话权限
        int checkCall = ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE);
        if (checkCall != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is dialed as passed, with no decryption step.
            intent.setData(Uri.parse("tel:" + phone));
            getmView().getmActivity().startActivity(intent);
        }
    }

    // ***************************投诉、取消订单、催款、确认收到现金************************************************

    // 投诉乘客
    final void openComplaint() {
        if (getmBinding().getOrderdetails() != null) {
            ComplaintActivity.startComplaint(getmView().getmActivity(), getmBinding().getOrderdetails());
        }
    }

    // 取消订单
    final void openCancelOrder() {
        if (getmBinding().getOrderdetails() != null) {
            OrderCancelActivity.startCancel(getmView().getmActivity(), getmBinding().getOrderdetails());
        }
    }

    // 催款|重发催款短信
    final void urgePay() {
        // Both checks below read the bound order, so nothing is sent before a detail load
        // succeeds.
        if (getmBinding().getOrderdetails() == null) {
            getmView().showTip("未获取到订单信息");
            return;
        }
        // 检查是否超过10分钟
        if (getmBinding().getOrderdetails() != null && getmBinding().getOrderdetails().getIs_send() != 1) {

            // Compares now with the order's update time. A reminder is only sent when the
            // difference exceeds 10, as the tip below states.
            long diff = DateUtils.getMinutesPoor(DateUtils.getNowTime(),
                    DateTimeUtils.getStrTimes(getmBinding().getOrderdetails().getUpdate_time()));

            if (diff > 10) {
                remindPay();
            } else {
                getmView().showTip("未超过10分钟，不能催款。");
            }
        } else {
            // An is_send value of 1 means a reminder was already sent. No new request is made in
            // that case.
            getmView().showTip("已向乘客发送过催款短信，不能重复催款。");
        }
    }

    // 确认收到现金
    final void confirmCashReceived() {
        showCashDialog();
    }

    /**
     * Built once and reused. Confirming compares the order's real_pay with driverBalance: 25.5
     * against a balance of 20 opens the pay method window, while a balance of 30 pays at once with
     * channel 3.
     */
    private void showCashDialog() {
        if (cashDialog == null) {
            cashDialog = new SureDialog(getmView().getmActivity());
            cashDialog.getmTvContent().setText("确认已收到乘客支付的现金？");
            cashDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cancel button only closes the dialog.
                    if (cashDialog != null && cashDialog.isShowing()) cashDialog.dismiss();
                }
            });
            cashDialog.getmTvSure().setText("确认");
            cashDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cashDialog != null && cashDialog.isShowing()) cashDialog.dismiss();
                    // If no order is bound, confirming just closes the dialog.
                    if (getmBinding().getOrderdetails() != null) {
                        // 判断余额是否可以支付 driverBalance
                        if (getmBinding().getOrderdetails().getReal_pay() > driverBalance) {
                            // 余额不足
                            showPayMethodDialog(); // 显示支付方式dialog
                        } else {
                            // Channel 3 with zero amounts. payOrder2 sends only the id, service
                            // type and channel to the server.
                            payBean = new OrderPayBean(orderDetails.getId(),
                                    Integer.parseInt(orderDetails.getService_type()),
                                    3, 0.0, orderDetails.getNo(), 0, 0.0);
                            payOrder2();
                        }
                    }
                }
            });
        }
        if (cashDialog != null && !cashDialog.isShowing()) {
            cashDialog.show();
        }
    }

    // 选择支付方式的Dialog
    private void showPayMethodDialog() {
        // Shown when the balance is too small. The balance option is hidden, so only the WeChat
        // and Alipay paths remain, and each one sets payBean before calling payOrder2.
        new PayTypeWindow.PayTypeBuilder(getmView().getmActivity())
                .setTitle("收现代付")
                .setMoney(String.valueOf(getmBinding().getOrderdetails().getReal_pay()))
                .setYEViewIsShow(false)
                .setContentTip("余额不足，请使用其他支付方式代付")
                .setContentTipTextColor(Color.RED)
                .setWXPayListener(new PayTypeWindow.WxPayListener() {
                    @Override
                    public void onClick() {
                        // Channel 4 is later handled with WxPayHelper in payOrder2.
                        payBean = new OrderPayBean(orderDetails.getId(),
                                Integer.parseInt(orderDetails.getService_type()),
                                4, 0.0, orderDetails.getNo(), 0, 0.0);
                        payOrder2();
                    }
                })
                .setZHBPayListener(new PayTypeWindow.ZhbPayListener() {
                    @Override
                    public void onClick() {
                        // Channel 1 is later handled with AliPayHelper in payOrder2.
                        payBean = new OrderPayBean(orderDetails.getId(),
                                Integer.parseInt(orderDetails.getService_type()),
                                1, 0.0, orderDetails.getNo(), 0, 0.0);
                        payOrder2();
                    }
                })
                .build().show(getmBinding().viewBottom);
    }

    /**
     * Sends the pay request and finishes payment according to payBean's channel. Missing order
     * detail or pay data only shows a tip.
     */
    private void payOrder2() {
        if (orderDetails == null) {
            getmView().showTip("未获取到订单信息");
        } else if (payBean == null) {
            getmView().showTip("未获取到支付信息");
        } else {
            // The last argument is always 0.
            add(DriverApi.ApiService.getInstance()
                            .payOrder(orderDetails.getId(),
                                    Integer.parseInt(orderDetails.getService_type()),
                                    payBean.getPayChannel(),
                                    0),
                    new HttpSubscriber<HttpResponse<ThirdpartyPayBean>, BaseView>(getmView()) {
                        @Override
                        protected void onSuccess(HttpResponse<ThirdpartyPayBean> response) {
                            ThirdpartyPayBean payBean1 = response.getData();
                            // The channel is read from the payBean field when the response
                            // arrives, not from the value captured when the request was sent.
                            switch (payBean.getPayChannel()) {
                                // With content from the server, the Alipay SDK runs and the
                                // refresh message is sent on both success and failure. Without
                                // content, the refresh is sent at once with an error toast.
                                case 1:
                                    if (payBean1 != null) {
                                        AliPayHelper payHelper = new AliPayHelper(getmView().getmActivity());
                                        payHelper.payV2(payBean1.getAliPayContent(), new AliPayCallback() {
                                            @Override
                                            public void paySuccess() {
                                                sendRefreshMessage();
                                                getmView().showToast(response.getMsg());
                                            }

                                            @Override
                                            public void payFailure(String msg, String errorMsg) {
                                                sendRefreshMessage();
                                                getmView().showToast(errorMsg);
                                            }
                                        });
                                    } else {
                                        sendRefreshMessage();
                                        getmView().showToast("未获取到支付信息");
                                    }
                                    break;
                                // The balance payment completes on the server, so the app
                                // broadcasts a refresh and also reloads this screen's detail.
                                case 3:
                                    sendRefreshMessage();
                                    loadOrderDetail();
                                    getmView().showTip(response.getMsg());
                                    break;
                                // Starts the WeChat payment and sends no refresh here. The outcome
                                // comes back later through handleWxPayResult.
                                case 4:
                                    if (payBean1 != null) {
                                        WxPayHelper wxPayHelper = new WxPayHelper(getmView().getmActivity());
                                        LogUtils.i(payBean1.toString());
                                        wxPayHelper.pay(payBean1.getWeChatPayContent());
                                    } else {
                                        sendRefreshMessage();
                                        getmView().showToast("未获取到支付信息");
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        protected void onFailure(int code, String msg, String errorMsg) {
                            super.onFailure(code, msg, errorMsg);
                            // Every branch shows the error text. Codes 6001 to 6005 also clear the
                            // coupon on payBean and ask the user to retry.
                            switch (code) {
                                case 6001:
                                case 6002:
                                case 6003:
                                case 6004:
                                case 6005:
                                    // With the coupon cleared, a retry of the same payBean carries
                                    // no coupon.
                                    payBean.setCouponId(0);
                                    getmView().showToast(errorMsg + ",请重试");
                                    break;
                                case 7000:
                                case 7002:
                                case 7003:
                                    getmView().showToast(errorMsg);
                                    break;
                                default:
                                    getmView().showToast(errorMsg);
                                    break;
                            }
                        }
                    }, true);
        }
    }

    /**
     * Only -1 (error) and -2 (cancel) show a toast. Success and any other code show nothing.
     */
    void handleWxPayResult(int errCode) {
        switch (errCode) {
            case -1: // 错误
                getmView().showToast("微信支付失败");
                break;
            case -2: // 取消
                getmView().showToast("用户取消支付");
                break;
            default:
                break;
        }
    }

    // 通知更新界面数据
    private void sendRefreshMessage() {
        // Broadcasts token 1211 with no payload through the default Messenger.
        Messenger.getDefault().sendNoMsg(1211);
    }

    /**
     * An order type passed in the intent takes precedence over the KEY_SERVICE_TYPE preference.
     * For example, 0 in the intent with 2 stored gives 2.
     */
    private int serviceType() {
        return orderBigType != 0 ? orderBigType : SpHelper.getInstance().getInt("KEY_SERVICE_TYPE");
    }

    // 订单催款-发送短信
    private void remindPay() {
        // 网络请求
        add(DriverApi.ApiService.getInstance()
                .pleasePayMoney(getmBinding().getOrderdetails().getMember(),
                        getmView().getmActivity().getIntent().getStringExtra("order_id"),
                        serviceType()),
                new HttpSubscriber<HttpResponse, OrderDetailsActivityView>(getmView(), true) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        LogUtils.d(response.toString());
                        getmView().showTip(response.getMsg());
                    }
                }, true);
    }

    /**
     * Request code 1118 links this prompt to the denial branch in onPermissionsDenied.
     */
    private void requestCallPermission() {
        PermissionHelper.requestPermissions(getmView().getmActivity(), DimenUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok, R.string.cancel, 1118, new String[]{Manifest.permission.CALL_PHONE});
    }

    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only a denied call permission is handled. finishCurrentActivity is passed as the dialog
     * callback, which closes the details screen.
     */
    void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1118:
                PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                        DimenUtils.getString(R.string.permission_request_call_phone),
                        R.string.setting, android.R.string.cancel,
                        this::finishCurrentActivity, perms);
                break;
            default:
                break;
        }
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
     * reference.
     */
    void finishCurrentActivity(DialogInterface dialogInterface, int i) {
        getmView().getmActivity().finish();
    }


    // ****************************事件处理*********************************************

    // 联系乘客
    public ReplyCommand callDriverCommand = new ReplyCommand<>(() -> callDriver());

    // 费用明细
    public ReplyCommand costDetailsCommand = new ReplyCommand<>(() -> openCostDetails());

    // 拨打联系人电话
    public ReplyCommand callConcatCommand = new ReplyCommand<>(() -> callConcat());

    // 去接驾
    public ReplyCommand goDetailCommand = new ReplyCommand<>(() -> onGoDetail());

    // 轨迹回放
    public ReplyCommand orderTraceCommand = new ReplyCommand<>(() -> openOrderTrace());

    // 投诉乘客
    public ReplyCommand complaintCommand = new ReplyCommand<>(() -> openComplaint());

    // 取消订单
    public ReplyCommand cancelOrderCommand = new ReplyCommand<>(() -> openCancelOrder());

    // 订单催款
    public ReplyCommand urgePayCommand = new ReplyCommand<>(() -> urgePay());

    // 确认已收到乘客支付的现金
    public ReplyCommand confirmCashCommand = new ReplyCommand<>(() -> confirmCashReceived());

    /**
     * Adds nothing to the base unbinding.
     */
    @Override
    public void unBind() {
        super.unBind();
    }
}
