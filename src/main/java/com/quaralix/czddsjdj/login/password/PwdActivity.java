/*
 * Password entry screen of the login flow. It builds a PwdPresenter, runs its init and binds it to
 * the layout, and it forwards every permission callback to that presenter, which drives the login.
 * When the verification-code screen it opened under request 1102 returns OK, the returned password
 * is put in the field. A login is then sent at once with the encrypted phone, the MD5 of that
 * password and the presenter's last IP address.
 */
package com.quaralix.czddsjdj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityPwdBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.crypto.CryptoUtils;

import java.util.List;

public class PwdActivity extends BaseDriverActivity implements PwdActivityView{
    @Override
    protected BaseViewModel createViewModel() {
        // Returns the presenter built from the content binding, which must already be inflated at
        // this point.
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The presenter's init reads the "phone" extra from this activity's intent, so callers
        // should start the screen through startPwd.
        setActionBarBean(getString(R.string.app_name));
        ((PwdPresenter) getmViewModel()).init();
        ((ActivityPwdBinding) contentBinding).setPwdvm((PwdPresenter) getmViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd;
    }
    protected PwdPresenter initActionBar() {
        return new PwdPresenter((ActivityPwdBinding) contentBinding, this);
    }
    /**
     * Opens the screen for a result under request code 1101; the presenter sets RESULT_OK and
     * finishes after a successful login.
     */
    public static void startPwd(Activity activity , String phone){
        Intent intent = new Intent(activity,PwdActivity.class);
        intent.putExtra("phone",phone);
        activity.startActivityForResult(intent,1101);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled; 1102 is the request code the presenter uses for
        // VerificationCodeActivity, which relays the phone and password chosen on the next screen.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1102:{
                    LogUtils.a("phone :" + data.getStringExtra("phone"));

                    ((ActivityPwdBinding) contentBinding).pwdInput.setText(data.getStringExtra("password"));
                    ((PwdPresenter) getmViewModel()).goLogin(CryptoUtils.encryptHttp(data.getStringExtra("phone")), CryptoUtils.getMD5(data.getStringExtra("password")),  ((PwdPresenter) getmViewModel()).ipAddress);
                    break;
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The presenter hands the raw result to PermissionHelper; the granted and denied callbacks
        // below are forwarded in the same way.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((PwdPresenter) getmViewModel()).handlePermissionResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((PwdPresenter) getmViewModel()).handlePermissionsGranted(requestCode,perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((PwdPresenter) getmViewModel()).handlePermissionsDenied(requestCode,perms);
    }
}
