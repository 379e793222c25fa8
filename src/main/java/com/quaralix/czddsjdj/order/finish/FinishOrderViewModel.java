/*
 * Drives the settlement screen for one order. init reads the order from the view, binds fresh edit
 * and amount beans, arms the swipe control and asks the server for the total. Swiping the control
 * submits arrival with the edited road toll, remote fee, other charges and taxi fee, asking who
 * pays first when the service type is 2. FinishDialogCallbacks handles that reply. Payment runs
 * through payOrder3 and ends in finishOrder or cancelOrder, both of which close the activity.
 * WeChat results come back through handleWxPayResult from the activity's receiver.
 */
package com.quaralix.czddsjdj.order.finish;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityFinishOrderBinding;
import com.quaralix.czddsjdj.db.entity.DistanceTimeEntity;
import com.quaralix.czddsjdj.order.bean.EditOrderAmountBean;
import com.quaralix.czddsjdj.order.bean.OrderAmountWithRuleBean;
import com.quaralix.czddsjdj.order.bean.OrderPayBean;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.thridparty.speech.SpeechManager;
import com.quaralix.czddsjdj.thridparty.ali.AliPayCallback;
import com.quaralix.czddsjdj.thridparty.ali.AliPayHelper;
import com.quaralix.czddsjdj.thridparty.ali.ThirdpartyPayBean;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.quaralix.czddsjdj.wxapi.WxPayHelper;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.swipereveallayout.SwipeRevealLayout;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.List;

public class FinishOrderViewModel extends BaseViewModel<ActivityFinishOrderBinding, FinishOrderActivityView> {

    /**
     * Set once in init from the view and also read by FinishDialogCallbacks. When it is null, init
     * closes the screen instead of loading anything.
     */
    TakeOrderBean takeOrderBean;

    /**
     * Starts as an empty bean and is replaced by the response data in loadOrderAmount, which may
     * be null. That is why showChargeRules and callCompany check it for null.
     */
    OrderAmountWithRuleBean amountRuleBean;

    /**
     * Set only by FinishDialogCallbacks' pay methods, and payOrder3 refuses to run while it is
     * null. Errors 6001 to 6005 zero its coupon id but keep the bean for a retry.
     */
    OrderPayBean payBean;

    /**
     * Fees the driver edits on screen. submitOrderStatus sends all four amounts, and the steppers
     * change three of them in steps of 1.0.
     */
    private EditOrderAmountBean editAmountBean;

    /**
     * Sent with the arrival update. It stays -1 by default and for the first dialog option, and
     * becomes 2 for the second option.
     */
    private int payChannel = -1;

    public ReplyCommand chargeRuleCommand = new ReplyCommand<>(ChargeRuleRunner.create(this));

    public ReplyCommand callCompanyCommand = new ReplyCommand<>(CallCompanyAction.create(this));

    public ReplyCommand callCustomerCommand = new ReplyCommand<>(CallCustomerAction.create(this));

    public ReplyCommand decreaseRoadTollCommand = new ReplyCommand<>(DecreaseRoadTollAction.create(this));

    public ReplyCommand increaseRoadTollCommand = new ReplyCommand<>(IncreaseRoadTollAction.create(this));

    public ReplyCommand decreaseRemoteFeeCommand = new ReplyCommand<>(DecreaseRemoteFeeAction.create(this));

    public ReplyCommand increaseRemoteFeeCommand = new ReplyCommand<>(IncreaseRemoteFeeAction.create(this));

    public ReplyCommand decreaseOtherChargesCommand = new ReplyCommand<>(DecreaseOtherChargesAction.create(this));

    public ReplyCommand increaseOtherChargesCommand = new ReplyCommand<>(IncreaseOtherChargesAction.create(this));


    public FinishOrderViewModel(ActivityFinishOrderBinding mBinding, FinishOrderActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The view model is bound first so layout expressions can reach its commands. The order
        // bean is bound even when it is null.
        getmBinding().setViewModel(this);
        takeOrderBean = getmView().getOrderBean();
        getmBinding().setOrderBean(takeOrderBean);
        if (takeOrderBean == null) {
            getmView().showToast("未获取到订单信息");
            getmView().getmActivity().finish();
        } else {
            ImageLoaderUtils.showImageViewToCircle(getmView().getmActivity(),
                    takeOrderBean.getHeadPic(), R.drawable.ic_user_def, getmBinding().ivUser);

            // Fresh beans are bound before the request so the layout has objects to show and edit
            // until the server total arrives.
            editAmountBean = new EditOrderAmountBean();
            getmBinding().setEditAmountBean(editAmountBean);
            amountRuleBean = new OrderAmountWithRuleBean();
            getmBinding().setAmountBean(amountRuleBean);

            bindSwipeListener();

            loadOrderAmount();
        }

    }

    public void errorRefresh() {
        loadOrderAmount();
    }

    private void loadOrderAmount() {
        // Each request, including retries from errorRefresh, starts with showContent(0). Failures
        // other than 7003 switch to showContent(2), the state from which the activity's
        // errorRefresh leads back here.
        getmView().showContent(0);

        DistanceTimeEntity distanceTime = DistanceTimeEntity.getByOrderIdAndType(takeOrderBean.getId(), takeOrderBean.getServiceType());

        long timeLong = takeOrderBean.getWaitTime(); //取等待时长
        double distanceDoub = takeOrderBean.getRealDistance();//取里程

        // A stored DistanceTimeEntity for this order and service type overrides both the wait time
        // and the distance. Its distance is divided by 1000.0, so 12345 is sent as 12.345, while
        // the order's own real distance is sent as stored.
        if (null != distanceTime) {
            timeLong = distanceTime.getWaitTime(); //取等待时长
            distanceDoub = distanceTime.getDistance() / 1000.0;//取里程

        }

        add(DriverApi.ApiService.getInstance().getOrderTotalAmountLast(takeOrderBean.getId(),
                takeOrderBean.getServiceType(), timeLong, distanceDoub),
                new HttpSubscriber<HttpResponse<OrderAmountWithRuleBean>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<OrderAmountWithRuleBean> response) {
                        // The response data replaces the bean even when it is null, so the binding
                        // may receive null. Only a non-null bean is logged.
                        amountRuleBean = response.getData();
                        getmBinding().setAmountBean(amountRuleBean);
                        if (amountRuleBean != null) {
                            LogUtils.i(amountRuleBean.toString());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, String detail) {
                        super.onFailure(code, msg, detail);
                        if (code == 7003) {
                            cancelOrder();
                        } else {
                            getmView().showContent(2);
                        }
                    }
                });
    }

    private void bindSwipeListener() {

        getmBinding().srlController.setSwipeListener(new SwipeRevealLayout.SwipeListener() {

            private long lastOpenTime;

            @Override
            public void onOpened(SwipeRevealLayout view) {
                long nowTime = System.currentTimeMillis();
                // Opens less than 2000 ms after the last accepted one are dropped, and
                // lastOpenTime starts at 0 so the first open always passes. Example: opens at
                // 10000, 11500 and 12100 ms run the dialog at 10000 and 12100. The open at 11500
                // is only 1500 ms later, and an ignored open does not move lastOpenTime.
                if (nowTime - lastOpenTime > 2000) {
                    showPayTypeDialog();
                    lastOpenTime = nowTime;
                }
            }
        });
    }

    private void showPayTypeDialog() {
        // There are three paths. Service type 2 asks who pays, and type 3 needs a taxi fee above
        // zero, otherwise only a tip is shown and nothing is submitted. Any other type submits at
        // once with payChannel reset to -1.
        if (takeOrderBean.getServiceType() == 2) {
            final String[] stringArray = new String[]{"乘客自付", "司机代付"};

            // Overriding dismiss closes the swipe layout on every dismissal, so the control slides
            // back whichever option is chosen. Because the dialog is not cancelable, an item tap
            // is the way to close it.
            final ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), stringArray, null) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    getmBinding().srlController.close(true);
                }
            };
            dialog.setCancelable(false);
            dialog.isTitleShow(false).show();

            dialog.setOnOperItemClickL(ActionSheetItemClickHandler.create(this, dialog));
        } else if (takeOrderBean.getServiceType() == 3 && editAmountBean.getEditTaxiFee() <= 0) {
            getmView().showTip("请输入出租车打表金额");
        } else {
            payChannel = -1;

            submitOrderStatus();
        }
    }

    /**
     * Position 0 sets payChannel to -1 and position 1 sets it to 2. Any other position leaves the
     * earlier value but still submits. The dialog is dismissed, which also closes the swipe
     * layout, before the request goes out.
     */
    final void onPayTypeSelected(ActionSheetDialog dialog, AdapterView parent, View itemView,
                                 int position, long id) {
        switch (position) {
            default:
                break;
            case 0:
                // 乘客自付
                payChannel = -1;
                break;
            case 1:
                // 司机代付
                payChannel = 2;
                break;
        }
        dialog.dismiss();

        submitOrderStatus();
    }

    private void submitOrderStatus() {
        // Distance uses the same preference as loadOrderAmount, the stored record over the order
        // value. No wait time is sent with this request.
        double distanceDoub = takeOrderBean.getRealDistance();//取里程

        DistanceTimeEntity distanceTime = DistanceTimeEntity.getByOrderIdAndType(takeOrderBean.getId(), takeOrderBean.getServiceType());

        if (null != distanceTime) {
            distanceDoub = distanceTime.getDistance() / 1000.0;//取里程
        }

        add(DriverApi.ApiService.getInstance().updateOrderStatus_orderArrived(takeOrderBean.getId(),
                takeOrderBean.getServiceType(), payChannel, distanceDoub,
                editAmountBean.getRoadToll(), editAmountBean.getRemoteFee(),
                editAmountBean.getOtherCharges(), editAmountBean.getEditTaxiFee()), new FinishDialogCallbacks(this, getmView()), true);
    }

    /**
     * Speaks a closing line, sets the order bean's status to 11, posts message 1211 with no
     * payload and closes the screen. It is reached from a successful arrival reply, a completed
     * Alipay or WeChat payment, channel 3, or payment errors 7000 and 7002.
     */
    final void finishOrder() {
        SpeechManager.getInstance().startSpeaking("行程结束，您可继续接单");

        takeOrderBean.setStatus(11);
        Messenger.getDefault().sendNoMsg(1211);

        getmView().getmActivity().finish();
    }

    /**
     * Same closing path as finishOrder but with status 6 and no Messenger message. It is reached
     * from error 7003 on the amount, arrival or payment request.
     */
    final void cancelOrder() {
        getmView().showToast("订单已取消");
        SpeechManager.getInstance().startSpeaking("订单已取消");

        takeOrderBean.setStatus(6);
        getmView().getmActivity().finish();
    }

    /**
     * Requests payment data for payBean's channel and acts on the result. Channel 1 passes the
     * content to AliPayHelper and finishes on its success callback. Channel 4 starts WeChat pay,
     * whose outcome this class learns only through handleWxPayResult. Channel 3 finishes at once,
     * and any other channel does nothing.
     */
    final void payOrder3() {
        if (takeOrderBean == null) {
            getmView().showTip("未获取到订单信息");
        } else if (payBean == null) {
            getmView().showTip("未获取到支付信息");
        } else {

            add(DriverApi.ApiService.getInstance().payOrder(takeOrderBean.getId(),
                    takeOrderBean.getServiceType(), payBean.getPayChannel(), 0),
                    new HttpSubscriber<HttpResponse<ThirdpartyPayBean>, BaseView>(getmView()) {
                        @Override
                        protected void onSuccess(HttpResponse<ThirdpartyPayBean> response) {
                            ThirdpartyPayBean callBackBean = response.getData();
                            switch (payBean.getPayChannel()) {
                                // On channels 1 and 4 a null response body shows a toast instead
                                // of launching a payment.
                                case 1:
                                    // 支付宝
                                    if (callBackBean != null) {
                                        AliPayHelper aliPayHelper = new AliPayHelper(getmView().getmActivity());
                                        aliPayHelper.payV2(callBackBean.getAliPayContent(), new AliPayCallback() {
                                            @Override
                                            public void paySuccess() {
                                                finishOrder();
                                            }

                                            @Override
                                            public void payFailure(String resultCode, String resultMessage) {
                                                getmView().showToast(resultMessage);
                                            }
                                        });
                                    } else {
                                        getmView().showToast("未获取到支付信息");
                                    }
                                    break;
                                case 3:
                                    finishOrder();
                                    break;
                                case 4:
                                    // 微信
                                    if (callBackBean != null) {
                                        WxPayHelper wxPayHelper = new WxPayHelper(getmView().getmActivity());
                                        LogUtils.i(callBackBean.toString());
                                        wxPayHelper.pay(callBackBean.getWeChatPayContent());
                                    } else {
                                        getmView().showToast("未获取到支付信息");
                                    }
                                    break;
                            }
                        }

                        @Override
                        protected void onFailure(int code, String msg, String detail) {
                            super.onFailure(code, msg, detail);
                            // Codes 7000 and 7002 show the server detail and still finish the
                            // order. Codes 6001 to 6005 zero the coupon id and ask for a retry,
                            // 7003 cancels the order, and any other code only shows the detail.
                            switch (code) {
                                case 7000:
                                case 7002:
                                    getmView().showToast(detail);
                                    finishOrder();

                                    break;
                                case 6001:
                                case 6002:
                                case 6003:
                                case 6004:
                                case 6005:
                                    payBean.setCouponId(0);//重置优惠券而id
                                    getmView().showToast(detail + ",请重试");
                                    break;
                                case 7003:
                                    cancelOrder();
                                    break;
                                default:
                                    getmView().showToast(detail);
                                    break;
                            }
                        }
                    }, true);
        }

    }

    /**
     * 微信支付回调
     */
    void handleWxPayResult(int resultCode) {
        // Code 0 finishes the order, while -2 and -1 show the cancel and failure toasts. Any other
        // value is ignored, including the 2 the receiver uses when the broadcast has no result
        // extra.
        switch (resultCode) {
            case 0:
                finishOrder();
                break;
            case -2:
                getmView().showToast("用户取消支付");
                break;
            case -1:
                getmView().showToast("微信支付失败");
                break;
            default:
                break;
        }
    }

    final void showChargeRules() {
        // A missing amount bean or an empty charge URL shows a tip; otherwise the URL opens in
        // WebViewActivity.
        if (amountRuleBean == null || TextUtils.isEmpty(amountRuleBean.getChargeUrl())) {
            getmView().showTip("未获取到价格标准");
        } else {
            WebViewActivity.loadUrl(getmView().getmActivity(), amountRuleBean.getChargeUrl(), "计费规则");
        }
    }

    final void callCompany() {
        // Without CALL_PHONE this only requests the permission and returns. The call is not placed
        // after a grant, so the driver has to tap again.
        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        } else {
            if (amountRuleBean == null || TextUtils.isEmpty(amountRuleBean.getCompanyPhone())) {
                getmView().showTip("未获取到电话信息");
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + amountRuleBean.getCompanyPhone()));
                getmView().getmActivity().startActivity(intent);
            }
        }
    }

    final void callCustomer() {
        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        } else {
            if (takeOrderBean == null || TextUtils.isEmpty(CryptoUtils.decryptHttp(takeOrderBean.getPhone()))) {
                getmView().showTip("未获取到电话信息");
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + CryptoUtils.decryptHttp(takeOrderBean.getPhone())));
                getmView().getmActivity().startActivity(intent);
            }
        }
    }

    final void decreaseRoadToll() {
        // Each of the three fees decreases only from 1.0 upward, so a fee never goes below zero:
        // 1.5 becomes 0.5, and 0.5 stays 0.5. The matching increases have no upper bound.
        if (editAmountBean.getRoadToll() >= 1.0) {
            editAmountBean.setRoadToll(editAmountBean.getRoadToll() - 1.0);
        }
    }

    final void increaseRoadToll() {
        editAmountBean.setRoadToll(editAmountBean.getRoadToll() + 1.0);
    }

    final void decreaseRemoteFee() {
        if (editAmountBean.getRemoteFee() >= 1) {
            editAmountBean.setRemoteFee(editAmountBean.getRemoteFee() - 1.0);
        }
    }

    final void increaseRemoteFee() {
        editAmountBean.setRemoteFee(editAmountBean.getRemoteFee() + 1.0);
    }

    final void decreaseOtherCharges() {
        if (editAmountBean.getOtherCharges() >= 1) {
            editAmountBean.setOtherCharges(editAmountBean.getOtherCharges() - 1.0);
        }
    }

    final void increaseOtherCharges() {
        editAmountBean.setOtherCharges(editAmountBean.getOtherCharges() + 1.0);
    }

    private void requestCallPermission() {
        // Uses request code 1118, the value onPermissionsGranted and onPermissionsDenied check for
        // the call permission.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok, R.string.cancel, 1118,
                new String[]{Manifest.permission.CALL_PHONE});
    }

    void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1118:
                getmView().showTip("已获取拨打电话的权限");
                break;
        }
    }

    void onPermissionsDenied(int requestCode, List<String> perms) {
        // For codes 1112 and 1118 the denied permissions go to a never-ask-again check that offers
        // a settings button. Code 1112 gets a click handler bound to this view model and 1118 a
        // static one; other codes are ignored.
        switch (requestCode) {
            case 1112:
                PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                        DimenUtils.getString(R.string.permission_request_location),
                        R.string.setting, android.R.string.cancel,
                        DialogClickHandler.create(this),
                        perms);
                break;
            case 1118:
                PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                        DimenUtils.getString(R.string.permission_request_call_phone),
                        R.string.setting, android.R.string.cancel,
                        StaticDialogClickHandler.create(), perms);
                break;
        }
    }

    final void finishActivity(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    // The call-permission dialog needs no action on this button.
    static void ignoreCallPermissionDialogClick(DialogInterface dialog, int which) {}

}
