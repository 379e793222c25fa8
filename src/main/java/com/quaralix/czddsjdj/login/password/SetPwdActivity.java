/*
 * Screen for setting a new password, opened with the phone number and SMS code as extras under
 * request code 1103. It builds a SetPwdViewModel from the content binding, runs its init and binds
 * it to the layout as setpwdViewModel.
 */
package com.quaralix.czddsjdj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.SetPwdBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

public class SetPwdActivity extends BaseDriverActivity implements SetPwdView {

    /**
     * VerificationCodeActivity matches request code 1103 to relay the returned password and phone
     * to its own caller.
     */
    public static void startSetPwd(Activity acitivyt, String phone, String smsCode) {
        Intent intent = new Intent(acitivyt, SetPwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        acitivyt.startActivityForResult(intent, 1103);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.app_name));
        ((SetPwdViewModel) getmViewModel()).init();
        ((SetPwdBinding) contentBinding).setSetpwdViewModel((SetPwdViewModel) getmViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    protected SetPwdViewModel initActionBar() {
        return new SetPwdViewModel((SetPwdBinding) contentBinding, this);
    }

}
