/*
 * Hosts the withdrawal screen, whose form logic lives in WithDrawViewModel. It sets the title,
 * starts the view model, and receives the bank picked in the bank chooser, writing its name and id
 * back into the form.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityWithdrawBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BankListBean;
import com.zalnonix.ui.presenter.BaseViewModel;

public class WithDrawActivity extends BaseDriverActivity implements WithDrawView {
    @Override
    protected BaseViewModel createViewModel() {
        return createWithDrawViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The title is set before init runs.
        setActionBarBean(getResources().getString(R.string.tx));
        ((WithDrawViewModel) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }
    protected WithDrawViewModel createWithDrawViewModel() {
        return new WithDrawViewModel((ActivityWithdrawBinding) contentBinding, this);
    }
    public static void startWithDraw(Activity context) {
        context.startActivity(new Intent(context, WithDrawActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1112 is the request code WithDrawViewModel.chooseBank starts the chooser with. The
        // result holds a Bundle stored under Bundle.class.getName(), which in turn holds the bean
        // under BankListBean.class.getName(). The chooser must use both keys. Calling initBankName
        // afterwards re-checks the submit button now that bankId is set.
        if (resultCode == RESULT_OK && requestCode == 1112) {
            Bundle bundle = data.getBundleExtra(Bundle.class.getName());
            BankListBean bankListBean = bundle != null ? (BankListBean) bundle.getSerializable(BankListBean.class.getName()) : null;
            if (bankListBean != null) {
               ((ActivityWithdrawBinding) ((WithDrawViewModel) getmViewModel()).getmBinding()).tixianSuperText.setRightString(bankListBean.getBankName());
               ((WithDrawViewModel) getmViewModel()).bankId=String.valueOf(bankListBean.getId());
               ((WithDrawViewModel) getmViewModel()).initBankName();
            }
        }
    }
}
