/*
 * Handles the server reply to the arrival request sent by FinishOrderViewModel.submitOrderStatus,
 * working directly on that view model's package-visible fields. A success closes the order through
 * finishOrder. Error 7003 cancels the order, and error 6006 opens a payment window showing the
 * total taken from amountRuleBean. payByWeChat and payByAlipay fill owner.payBean and then start
 * payOrder3, which refuses to run while payBean is null.
 */
package com.quaralix.czddsjdj.order.finish;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.order.bean.OrderPayBean;
import com.quaralix.czddsjdj.weight.PayTypeWindow;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.ResourceUtils;

class FinishDialogCallbacks extends HttpSubscriber<HttpResponse, BaseView> {
    final FinishOrderViewModel owner;

    FinishDialogCallbacks(FinishOrderViewModel owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(HttpResponse response) {
        owner.finishOrder();
    }

    @Override
    protected void onFailure(int code, String msg, String detail) {
        // The base handler runs before these code-specific branches. Codes other than 7003 and
        // 6006 get no extra handling here.
        super.onFailure(code, msg, detail);
        if (code == 7003) {
            //订单已取消
            owner.cancelOrder();
        } else if (code == 6006) {
            //余额不足
            new PayTypeWindow.PayTypeBuilder(owner.getmView().getmActivity())
                    .setTitle("收现代付")
                    .setMoney(String.valueOf(owner.amountRuleBean.getTotalAmount()))
                    .setContentTip("余额不足，请使用其他支付方式代付")
                    .setContentTipTextColor(ResourceUtils.getColor(R.color.color_red))
                    .setYEViewIsShow(false)
                    .setWXPayListener(ConfirmClickDelegate.create(this))
                    .setZHBPayListener(CancelClickDelegate.create(this))
                    .build().show(owner.getmBinding().cvController);
        }
    }

    final void payByWeChat() {
        // The two pay methods build the same bean except for the third constructor argument, which
        // is 4 here and 1 in payByAlipay.
        owner.payBean = new OrderPayBean(owner.takeOrderBean.getId(), owner.takeOrderBean.getServiceType(),
                4, 0.0, owner.takeOrderBean.getNo(), 0, 0.0);

        owner.payOrder3();
    }

    final void payByAlipay() {
        owner.payBean = new OrderPayBean(owner.takeOrderBean.getId(), owner.takeOrderBean.getServiceType(),
                1, 0.0, owner.takeOrderBean.getNo(), 0, 0.0);

        owner.payOrder3();
    }
}
