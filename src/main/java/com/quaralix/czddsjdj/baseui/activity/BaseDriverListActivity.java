/*
 * Base for driver list activities: on missing authorization it runs the parent's handling and then
 * starts the login screen from the current activity.
 */
package com.quaralix.czddsjdj.baseui.activity;

import com.quaralix.czddsjdj.baseui.view.BaseDriverListActivityView;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.zalnonix.ui.activity.BaseListActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * The view contract it implements also carries the permission callbacks, so subclasses must supply
 * them.
 */
public abstract class BaseDriverListActivity<VM extends BaseViewModel> extends BaseListActivity<VM> implements BaseDriverListActivityView {

    @Override
    public void noAuth() {
        super.noAuth();
        LoginActivity.startLogin(getmActivity());
    }
}
