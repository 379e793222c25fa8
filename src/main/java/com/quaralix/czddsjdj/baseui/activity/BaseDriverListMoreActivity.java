/*
 * Base for driver list activities that have a header and a footer binding.
 */
package com.quaralix.czddsjdj.baseui.activity;

import android.databinding.ViewDataBinding;

import com.quaralix.czddsjdj.baseui.view.DriverListMoreActivityView;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.zalnonix.ui.activity.BaseListMoreActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

public abstract class BaseDriverListMoreActivity<HV extends ViewDataBinding,FV extends ViewDataBinding, VM extends BaseViewModel> extends BaseListMoreActivity<HV,FV,VM> implements DriverListMoreActivityView {

    /**
     * On missing authorization, the parent's handling runs first and then the login screen opens
     * from this activity.
     */
    @Override
    public void noAuth() {
        super.noAuth();
        LoginActivity.startLogin(getmActivity());
    }

}
