/*
 * Binds the cost details screen to the order bean carried by the launching Intent, and opens the
 * charge rules web page on request. init stores chargeUrl, and openChargeRules reads it later.
 */
package com.quaralix.czddsjdj.main.frag.order.costdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quaralix.czddsjdj.binding.ActivityCostDetailsBinding;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

public class CostDetailsViewModel extends BaseViewModel<ActivityCostDetailsBinding,CostDetailsView> {
    /**
     * Set only in init. It stays null when the intent, the bundle or the bean is missing, and
     * openChargeRules then does nothing.
     */
    private String chargeUrl;

    public CostDetailsViewModel(@NonNull ActivityCostDetailsBinding mBinding,@NonNull CostDetailsView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setCostVM(this);
        OrderDetailsItemBean bean = null;
        Intent intent = getmView().getmActivity().getIntent();
        if(intent!=null){
            Bundle bundle = intent.getBundleExtra(Bundle.class.getName());
            if(bundle!=null){
                bean = (OrderDetailsItemBean) bundle.getSerializable("orderDetailsBean");
                if(bean!=null)
                  chargeUrl = bean.getChargeUrl();
            }
        }
        // With no bean, the costDetailsBean binding variable is left unset.
        if(bean!=null)getmBinding().setCostDetailsBean(bean.getOrderDetailsBean());
    }

    /** 计费规则 **/
    public ReplyCommand rulesCommand = new ReplyCommand(()->{
        openChargeRules();
    });

    /**
     * Reached through rulesCommand. It skips a null or empty URL, and otherwise opens
     * WebViewActivity on chargeUrl with a fixed title string.
     */
    final void openChargeRules() {
        if(!TextUtils.isEmpty(chargeUrl)) WebViewActivity.loadUrl(getmView().getmActivity(),chargeUrl,"计费规则");
    }
}
