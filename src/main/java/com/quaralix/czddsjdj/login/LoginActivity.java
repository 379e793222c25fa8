/*
 * Hosts the phone login screen and hands its logic to a LoginViewModel built over the inflated
 * binding. onActivityStart sets the title bar, runs the view model's init, and then attaches the
 * view model to the binding. System and helper permission callbacks are passed on to that same
 * view model. Activity results are routed onward: an OK result for request 1100 opens the password
 * screen for the phone the view model holds, and an OK result for 1101 opens the main screen and
 * closes login.
 */
package com.quaralix.czddsjdj.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityPhoneBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.login.password.PwdActivity;
import com.quaralix.czddsjdj.main.MainActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class LoginActivity extends BaseDriverActivity implements LoginActivityView{
    @Override
    protected BaseViewModel createViewModel() {
        // Builds the view model from contentBinding, so the binding must already exist when the
        // base class asks for the view model.
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(new ActionBarBean(getString(R.string.app_name),null,null));
        ((LoginViewModel) getmViewModel()).init();
        ((ActivityPhoneBinding) contentBinding).setLoginvm((LoginViewModel) getmViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    protected LoginViewModel initActionBar() {
        return new LoginViewModel((ActivityPhoneBinding) contentBinding,this);
    }

    /**
     * Finishing the caller after starting login keeps the caller off the back stack.
     */
    public static void startLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1101) {
                MainActivity.startMain(this);
                finish();
            } else if (requestCode == 1100) {
                // phone was set in onNextClick before the code screen was opened with request
                // 1100.
                PwdActivity.startPwd(this, ((LoginViewModel) getmViewModel()).phone);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((LoginViewModel) getmViewModel()).handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((LoginViewModel) getmViewModel()).handlePermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((LoginViewModel) getmViewModel()).handlePermissionsDenied(requestCode, perms);
    }
}
