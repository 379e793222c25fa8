/*
 * Loads and shows the final amount for one order. init and onNewIntent both read orderId and
 * orderBigType from the activity intent and then call loadAmount. loadAmount looks up the stored
 * wait time and distance for that order, sends them to getOrderTotalAmountLast, and binds the
 * returned bean. errorRefresh reruns the same load. The loaded bean is kept for showChargeRule,
 * which opens its charge URL in a web view.
 */
package com.quaralix.czddsjdj.order.amount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quaralix.czddsjdj.binding.OrderAmountBinding;
import com.quaralix.czddsjdj.db.entity.DistanceTimeEntity;
import com.quaralix.czddsjdj.api.DriverApi.ApiService;
import com.quaralix.czddsjdj.order.bean.OrderAmountWithRuleBean;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

public class OrderAmountViewModel extends BaseViewModel<OrderAmountBinding, OrderAmountView> {

    /**
     * The ids are set only by readIntentArgs. They keep earlier values when the intent has no args
     * bundle, and they default to 0 when a key is missing.
     */
    private int orderId;
    private int orderBigType;
    // 包含url的金额
    private OrderAmountWithRuleBean orderAmount;

    /**
     * The commands are created at construction from the action wrappers, so the binding can call
     * showChargeRule and closePage.
     */
    public ReplyCommand chargeRuleCommand = new ReplyCommand(OrderAmountChargeRuleAction.lambdaFactory$(this));

    public ReplyCommand closeCommand = new ReplyCommand(OrderAmountCloseAction.lambdaFactory$(this));

    public OrderAmountViewModel(OrderAmountBinding mBinding, OrderAmountView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The binding gets this view model before loading, so commands and results have a target.
        getmBinding().setViewModel(this);

        readIntentArgs();

        loadAmount();
    }

    @Override
    public void onNewIntent(Intent intent) {
        readIntentArgs();
        loadAmount();
    }

    private void readIntentArgs() {
        Intent intent = getmView().getmActivity().getIntent();
        if (null != intent) {
            Bundle args = intent.getBundleExtra(Bundle.class.getName());
            if (null != args) {
                orderId = args.getInt("orderId");
                orderBigType = args.getInt("orderBigType");
            }
        }
    }

    /**
     * 重新获取数据
     */
    public void errorRefresh() {
        loadAmount();
    }

    private void loadAmount() {
        // Each request first puts the view in content state 0, and onFailure switches it to state
        // 2.
        getmView().showContent(0);

        // Zero wait time and distance are sent when no local record exists for this order and
        // type.
        long waitTime = 0;
        double distance = 0;
        DistanceTimeEntity timeEntity = DistanceTimeEntity.getByOrderIdAndType(orderId,orderBigType);
        if (null != timeEntity) {
            // Dividing by 1000.0 keeps the fraction: a stored 2500 is sent as 2.5.
            waitTime = timeEntity.getWaitTime();
            // 米转公里
            distance = timeEntity.getDistance() / 1000.0;
        }

        // add registers the request with this view model, and the subscriber reports through the
        // view.
        add(ApiService.getInstance()
                        .getOrderTotalAmountLast(orderId, orderBigType, waitTime, distance),
                new HttpSubscriber<HttpResponse<OrderAmountWithRuleBean>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<OrderAmountWithRuleBean> result) {
                        // The data may be null. It is bound as is, and logging happens only when
                        // it is non-null.
                        orderAmount = result.getData();
                        getmBinding().setAmountBean(orderAmount);

                        if (null != orderAmount)
                            LogUtils.i(orderAmount.toString());
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg, String validMsg) {
                        // The base failure handling runs before the view moves to state 2.
                        super.onFailure(errCode, errMsg, validMsg);
                        getmView().showContent(2);
                    }
                });
    }

    // 显示计费规则
    final void showChargeRule() {
        // This covers both an amount not yet loaded and an empty charge URL. In either case a tip
        // is shown instead of opening a page.
        if (null == orderAmount || TextUtils.isEmpty(orderAmount.getChargeUrl())) {
            getmView().showTip("未获取到价格标准");
            return;
        }
        WebViewActivity.loadUrl(getmView().getmActivity(), orderAmount.getChargeUrl(), "计费规则");
    }

    // 关闭页面
    final void closePage() {
        getmView().getmActivity().finish();
    }

}
