/*
 * Base for data-bound driver activities: when the parent reports missing authorization, it runs
 * the parent's handling first and then opens the login screen.
 */
package com.quaralix.czddsjdj.baseui.activity;

import android.databinding.ViewDataBinding;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

public abstract class BaseDriverActivity<AV extends ViewDataBinding,VM extends BaseViewModel> extends BaseActivity<AV,VM> implements DriverActivityView {

    @Override
    public void noAuth() {
        super.noAuth();
        // The login screen is started from the current activity, after the parent's own handling
        // has run.
        LoginActivity.startLogin(getmActivity());
    }
}
