/*
 * Opens the wallet screen from the activity_wallet layout and hands it to a WalletPresenter.
 * createViewModel builds the presenter through initActionBar, and onActivityStart sets the title
 * and calls the presenter's init, which binds it to the layout and loads the balance.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityWalletBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * <p><b>Package:</b> com.quaralix.czddsjdj.main.frag.my.wallet </p>
 * <p><b>Class:</b> WalletActivity </p>
 * <p><b>Description:</b> 我的钱包 </p>
 */
public class WalletActivity extends BaseDriverActivity implements WalletView {

    public static void startWallet(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // The presenter comes from initActionBar, which casts contentBinding to
        // ActivityWalletBinding, the binding type generated for R.layout.activity_wallet.
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // init runs after the title is set. It binds the presenter to the layout, so the wallet
        // commands only respond from this point on.
        setActionBarBean("我的钱包");
        ((WalletPresenter) getmViewModel()).init();
    }

    protected WalletPresenter initActionBar() {
        return new WalletPresenter((ActivityWalletBinding) contentBinding, this);
    }
}
