/*
 * Drives the phone-entry login screen. It prefills a stored phone, switches the next button on and
 * off by input length, and validates the number when next is tapped. It then asks LoginRepository
 * whether the number is registered and opens either the verification-code screen or the password
 * screen. init also requests fine location. A denial under request 1112 hands the never-ask-again
 * check a listener that finishes the activity. The public phone field is shared with
 * LoginActivity, which reads it when the code screen returns.
 */
package com.quaralix.czddsjdj.login;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.SmsFlow;
import com.quaralix.czddsjdj.binding.ActivityPhoneBinding;
import com.quaralix.czddsjdj.util.InputUtils;
import com.quaralix.czddsjdj.login.layrule.LayRuleActivity;
import com.quaralix.czddsjdj.login.model.LoginRepository;
import com.quaralix.czddsjdj.login.password.PwdActivity;
import com.quaralix.czddsjdj.login.password.VerificationCodeActivity;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.ValidateUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

public class LoginViewModel extends BaseViewModel<ActivityPhoneBinding, LoginActivityView> {

    // 定义 layRule
    public ReplyCommand layRuleCommand = new ReplyCommand(() -> openLayRule());
    /**
     * Both commands are public so the binding, which LoginActivity gives this view model, can
     * reach them.
     */
    public ReplyCommand nextCommand = new ReplyCommand(() -> onNextClick());

    /**
     * Holds the number being logged in with; LoginActivity reads it to open the password screen
     * after the code screen returns OK.
     */
    public String phone;

    public LoginViewModel(ActivityPhoneBinding mBinding, LoginActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // 从sp 中获取手机号
        phone = CryptoUtils.decrypt(SpHelper.getInstance().getString("KEY_USER_NAME"));
        // The stored value is prefilled and the button enabled only when it decrypts to exactly 11
        // characters; anything else leaves the layout defaults.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            getmBinding().phoneInput.setText(phone);
            // 是否可以登录
            getmBinding().button.setBackgroundResource(R.drawable.btn_shape_bule);
            getmBinding().button.setTextColor(Color.BLACK);
            getmBinding().button.setEnabled(true);
        }
        // The watcher is attached after the prefill, so the setText above does not pass through
        // it.
        addPhoneWatcher();
        // 申请权限
        requestLocationPermission();
    }

    /**
     * 监听输入框的变化
     */
    private void addPhoneWatcher() {
        getmBinding().phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // Example: with 10 digits the button is disabled with white text; the 11th digit
                // enables it with black text, and longer input stays enabled.
                if (length >= 0 && length < 11) {
                    getmBinding().button.setBackgroundResource(R.drawable.btn_shape);
                    getmBinding().button.setTextColor(Color.WHITE);
                    getmBinding().button.setEnabled(false);
                } else {
                    getmBinding().button.setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().button.setTextColor(Color.BLACK);
                    getmBinding().button.setEnabled(true);
                }
            }
        });
    }

    final void openLayRule() {
        LayRuleActivity.startLayRule(getmView().getmActivity());
    }

    // 下一步
    final void onNextClick() {
        // The keyboard is hidden first, then empty and malformed numbers stop with a toast before
        // any request is sent.
        InputUtils.hideInput(getmView().getmActivity());
        if (TextUtils.isEmpty(getmBinding().phoneInput.getText().toString())) {
            getmView().showToast("请输入手机号");
            return;
        } else if (!ValidateUtils.isChinaPhoneLegal(getmBinding().phoneInput.getText().toString())) {
            getmView().showToast("请输入正确的手机号");
            return;
        } else {
            // 1,先检测手机号
            phone = getmBinding().phoneInput.getText().toString();
            checkRegistered();
        }
    }

    /**
     * 检测是否注册
     */
    private void checkRegistered() {
        // Progress is shown and the button is disabled to block repeat taps until
        // handleRegisterResult clears both.
        getmView().showProgress(true, 0);
        getmBinding().button.setEnabled(false);
        // The number is read again from the input and encrypted before it is sent.
        LoginRepository.getmInstance().isRigster(CryptoUtils.encrypt(getmBinding().phoneInput.getText().toString()),
                (int state, String msg) -> {
                    handleRegisterResult(state, msg);
                });
    }

    private void handleRegisterResult(int state, String msg) {
        getmView().showProgress(false, 0);
        switch (state) {
            // State 0 means not registered. SmsFlow.flowType is set first, then the code screen opens
            // with request code 1100. An OK result for that code leads LoginActivity to the
            // password screen.
            case 0:
                // 1，注册 ，进入验证码
                SmsFlow.flowType = 2;
                VerificationCodeActivity.StartVerificationCodeActivity(getmView().getmActivity(),
                        getmBinding().phoneInput.getText().toString(), 1100);
                break;
            // Registered numbers go straight to the password screen without asking for a result.
            case 1:
                // 2，已经注册，进入密码页面
                PwdActivity.startPwd(getmView().getmActivity(), getmBinding().phoneInput.getText().toString());
                break;
            // Covers state -1 from a failed request and shows the message that request carried.
            default:
                getmView().showToast(msg);
                break;
        }
        // Runs after every branch, so the button is usable again whichever screen was opened.
        getmBinding().button.setEnabled(true);
    }

    // 检测权限
    private void requestLocationPermission() {
        // Request code 1112 here must match the code that handlePermissionsDenied checks.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel, 1112,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the raw result along with the activity, which implements FcPermissionsCallbacks
        // through LoginActivityView.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void handlePermissionsGranted(int requestCode, List<String> perms) {
        // nothing to do
    }

    void handlePermissionsDenied(int requestCode, List<String> perms) {
        // Only the location request is handled; the listener passed to the never-ask-again check
        // finishes the hosting activity when it is invoked.
        if (requestCode == 1112) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(), DimenUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel, (DialogInterface dialog, int which) -> {
                        onSettingsDialogCancel(dialog, which);
                    }, perms);
        }
    }

    private void onSettingsDialogCancel(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    @Override
    public void unBind() {
        super.unBind();
    }
}
