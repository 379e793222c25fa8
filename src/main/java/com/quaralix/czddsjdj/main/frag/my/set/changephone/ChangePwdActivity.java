/*
 * Screen for changing the password, hosting ChangePasswordViewModel over activity_modity_pwd.
 * onActivityStart sets the title, runs the view model's init, and then binds it to the layout. It
 * is opened only through startModity, which starts it for a result.
 */
package com.quaralix.czddsjdj.main.frag.my.set.changephone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityModifyPwdBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

public class ChangePwdActivity extends BaseDriverActivity implements ChangePwdView {


    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.tv_change_pwd));
        ((ChangePasswordViewModel) getmViewModel()).init();
        ((ActivityModifyPwdBinding)contentBinding).setChangePwdModel((ChangePasswordViewModel) getmViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modity_pwd;
    }

    protected ChangePasswordViewModel initActionBar() {
        return new ChangePasswordViewModel((ActivityModifyPwdBinding) contentBinding,this);
    }

    /**
     * The request code is passed straight to startActivityForResult, so the caller matches the
     * result by it.
     */
    public static void startModity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity,ChangePwdActivity.class),requestCode);
    }

}
