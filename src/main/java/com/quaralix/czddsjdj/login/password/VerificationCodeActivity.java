/*
 * Verification-code screen that hosts an SmsCodeViewModel and passes on the result of the
 * password-setting step. Callers supply the phone and their own request code. When the child
 * screen returns OK under 1103, this screen copies its password and phone into a new result and
 * finishes. The caller receives them under the code it used, such as 1102 from the password
 * screen.
 */
package com.quaralix.czddsjdj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityVerificationCodeBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

public class VerificationCodeActivity extends BaseDriverActivity implements SmsCodeView {


    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.app_name));
        ((SmsCodeViewModel) getmViewModel()).init();
        ((ActivityVerificationCodeBinding) contentBinding).setViewmodel((SmsCodeViewModel) getmViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    protected SmsCodeViewModel initActionBar() {
        return new SmsCodeViewModel((ActivityVerificationCodeBinding) contentBinding, this);
    }

    /**
     * The request code passes through unchanged, and the result this screen sets comes back under
     * it.
     */
    public static void StartVerificationCodeActivity(Activity acitivyt, String phone, int requestCode) {
        Intent intent = new Intent(acitivyt, VerificationCodeActivity.class);
        intent.putExtra("phone", phone);
        acitivyt.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code or request code falls through with no effect and leaves this
        // screen open.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1103: {
                        // The new intent carries only the two extras that PwdActivity uses to fill
                        // the field and log in.
                        Intent intent = new Intent();
                        intent.putExtra("password", data.getStringExtra("password"));
                        intent.putExtra("phone",data.getStringExtra("phone"));
                        getmActivity().setResult(Activity.RESULT_OK, intent);
                        getmActivity().finish();
                        break;
                    }
                }

        }
    }
}
