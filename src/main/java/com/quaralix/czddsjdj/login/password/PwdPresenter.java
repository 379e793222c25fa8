/*
 * Drives the password login screen. The three commands bound in the layout lead to validation, to
 * the verification-code screen and to the show-password toggle. A valid password starts a chain:
 * the phone-state permission is requested, a grant triggers a lookup of the outer IP, the result
 * is posted to the UI thread, and goLogin sends the encrypted phone, the MD5 of the password and
 * device details. On success, tokens and credentials go into SpHelper and member info is fetched.
 * The activity then finishes with RESULT_OK.
 */
package com.quaralix.czddsjdj.login.password;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityPwdBinding;
import com.quaralix.czddsjdj.api.SmsFlow;
import com.quaralix.czddsjdj.api.DriverApi.ApiService;
import com.quaralix.czddsjdj.login.bean.TokenBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.MemberLoginBean;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DeviceUtils;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.NetUtils;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.utils.permission.PermissionHelper;
import com.zalnonix.utils.sp.SpHelper;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

public class PwdPresenter extends BaseViewModel<ActivityPwdBinding, PwdActivityView> {

    private final int typeCode = 2;
    public ReplyCommand loginCommand, forgetCommand, visibilityCommand;

    /**
     * 记住密码存储标志
     */
    private final String rememberKey = "REMEMBER_PWD";

    /**
     * currentState starts equal to initialState and no code here changes it, so the state check in
     * handlePermissionsGranted passes.
     */
    private int initialState = 1, currentState = initialState;
    /**
     * phone is the plain number taken from the intent; ipAddress holds the IP of the last login
     * and is read by PwdActivity when it logs in after a password reset.
     */
    public String phone, ipAddress;

    public PwdPresenter(ActivityPwdBinding activityPwdBinding, PwdActivityView baseView) {
        // 與Activity Variable 綁定
        super(activityPwdBinding, baseView);

        // Each command forwards to one method below; the layout invokes them through the binding
        // that PwdActivity sets.
        loginCommand = new ReplyCommand<>(() -> {
            validateAndLogin();
        });

        forgetCommand = new ReplyCommand<>(() -> {
            openVerificationCode();
        });

        visibilityCommand = new ReplyCommand<>(() -> {
            togglePasswordVisibility();
        });

    }

    /**
     * 初始化时调用
     */
    @Override
    protected void init() {
        // If the extra is missing, phone stays null and is passed on as is to the encryption and
        // login calls.
        phone = getmView().getmActivity().getIntent().getStringExtra("phone");
        // With the watcher attached, the button state follows every edit, including the text that
        // PwdActivity fills in after a password reset.
        bindPasswordWatcher();
    }


    private void bindPasswordWatcher() {
        getmBinding().pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                int pwdLength = password.length();
                // Fewer than 6 characters disables the button: a 5-character password gets the
                // white btn_shape look, and a 6th character enables it.
                if (pwdLength >= 0 && pwdLength < 6) {
                    getmBinding().loginButton.setBackgroundResource(R.drawable.btn_shape);
                    getmBinding().loginButton.setTextColor(Color.WHITE);
                    getmBinding().loginButton.setEnabled(false);
                } else {
                    getmBinding().loginButton.setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().loginButton.setTextColor(Color.BLACK);
                    getmBinding().loginButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * 校验密码
     */

    final void validateAndLogin() {

        // Empty input and short input get different toasts; only 6 or more characters go on to the
        // permission step.
        if (TextUtils.isEmpty(getmBinding().pwdInput.getText().toString())) {
            getmView().showToast("请输入您的密码");
        } else {
            if (getmBinding().pwdInput.getText().toString().length() >= 6) {
                // Hides the keyboard before the permission dialog appears; a null input service is
                // simply skipped.
                InputMethodManager imm = (InputMethodManager) getmView().getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getmView().getmActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                // No login is sent here; it continues in handlePermissionsGranted once
                // READ_PHONE_STATE is granted under request 1116.
                requestPhonePermission();
            } else {
                getmView().showToast("密码长度必须大于5位");
            }
        }
    }

    /**
     * 打开验证码页面
     */

    final void openVerificationCode() {
        // Sets the shared SmsFlow.flowType to 1 before the code screen opens; request 1102 is what
        // PwdActivity.onActivityResult matches to log in with the new password.
        SmsFlow.flowType = 1;
        VerificationCodeActivity.StartVerificationCodeActivity(getmView().getmActivity(), phone, 1102);
    }


    /**
     * 显示密码
     */
    final void togglePasswordVisibility() {
        // Does nothing while the field is empty, so the icon and input type stay unchanged until
        // something is typed.
        if (!TextUtils.isEmpty(getmBinding().pwdInput.getText().toString())) {
            // Any input type other than visible-password counts as hidden, so the first tap on a
            // hidden field always reveals it.
            if (getmBinding().pwdInput.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                getmBinding().pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                getmBinding().visibilityToggle.setImageResource(R.drawable.icon_pwd_open);
            } else {
                getmBinding().pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                getmBinding().visibilityToggle.setImageResource(R.drawable.icon_pwd_close);
            }
            // Puts the cursor back at the end of the text after the input type has changed.
            String pswText = getmBinding().pwdInput.getText().toString();
            if (!TextUtils.isEmpty(pswText)) {
                getmBinding().pwdInput.setSelection(pswText.length());
            }
        }
    }

    private void requestOuterIp() {
        // onIpAddressReceived moves the result onto the UI thread before any view is touched.
        NetUtils.getOuterIpAddress(ipAddress -> {

            onIpAddressReceived(ipAddress);
        });
    }

    final void onIpAddressReceived(String ipAddr) {
        getmView().getmActivity().runOnUiThread(() -> {
            loginWithIp(ipAddr);

        });
    }

    final void loginWithIp(String ipAddr) {
        // Stored so that PwdActivity can reuse the same IP for a login after a password reset.
        ipAddress = ipAddr;

        // The password is hashed with MD5 from the current input text at the moment of the call.
        goLogin(
                CryptoUtils.encryptHttp(phone),
                CryptoUtils.getMD5(getmBinding().pwdInput.getText().toString()),
                ipAddr);
    }


    @SuppressLint("MissingPermission")
    public void goLogin(String phone, String password, String ip) {

        // Disabled while the request is in flight; only the failure path enables it again, since
        // success goes on to finish the activity.
        getmBinding().loginButton.setEnabled(false);

        String ipPort = NetUtils.getIpPort();
        // Both coordinates stay 0.0 when no location is available; the NullPointerException catch
        // covers a missing holder or location.
        double latitude = 0.0, longitude = 0.0;
        try{
            latitude = LocationHolder.getmIntance().getmLocation().getLatitude();
            longitude = LocationHolder.getmIntance().getmLocation().getLongitude();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        LogUtils.i("phone:" + phone + " ip:" + ip + " ipPort:" + ipPort + " latitude:"
                + latitude + " longitude:" + longitude);

        // A null ip is sent as an empty string.
        add(ApiService.getInstance().login(phone,
                1,
                "",
                password,
                ip != null ? ip : "",
                NetUtils.getMacAddress(),
                ipPort,
                DeviceUtils.getIMEI(),
                DeviceUtils.getIMSI(),
                latitude,
                longitude,
                DeviceUtils.getdevice(),
                DeviceUtils.getVersion(),
                DeviceUtils.getUuid()), new HttpSubscriber<HttpResponse<TokenBean>, PwdActivityView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<TokenBean> objectHttpResponse) {
                PwdPresenter.this.getmView().showToast("登录成功");
                // Each value is saved only when it is non-empty, so an empty field leaves whatever
                // an earlier login stored under that key.
                if (objectHttpResponse.getData() != null) {
                    if (!TextUtils.isEmpty(objectHttpResponse.getData().getLoginId())) {
                        SpHelper.getInstance().put("KEY_LOGIN_ID", objectHttpResponse.getData().getLoginId());
                    }
                    if (!TextUtils.isEmpty(objectHttpResponse.getData().getAppType())) {
                        SpHelper.getInstance().put("KEY_APP_TYPE", objectHttpResponse.getData().getAppType());
                    }
                    if (!TextUtils.isEmpty(objectHttpResponse.getData().getToken())) {
                        SpHelper.getInstance().put("KEY_TOKEN", objectHttpResponse.getData().getToken());
                    }
                    if (!TextUtils.isEmpty(objectHttpResponse.getData().getSecret())) {
                        SpHelper.getInstance().put("KEY_SECRET", objectHttpResponse.getData().getSecret());
                    }
                    SpHelper.getInstance().put("KEY_FRIST_LAUNCH", false);

                    // The phone arrives encrypted for HTTP, so it is decrypted and then encrypted
                    // with CryptoUtils.encrypt before it is stored, next to the password read back
                    // from the input.
                    String p = CryptoUtils.decryptHttp(phone);
                    SpHelper.getInstance().put("KEY_USER_NAME", CryptoUtils.encrypt(p));
                    SpHelper.getInstance().put("KEY_PASS_WORD", CryptoUtils.encrypt(PwdPresenter.this.getmBinding().pwdInput.getText().toString()));
                    // Finishing the activity waits for the member-info request.
                    loadMemberInfo();
                }
            }

            @Override
            protected void onFailure(int ret, String msg, String traceId) {
                super.onFailure(ret, msg, traceId);
                // Shows the trace id, then enables the button again so the user can retry.
                PwdPresenter.this.getmView().showTip(traceId);
                PwdPresenter.this.getmBinding().loginButton.setEnabled(true);
            }
        }, true);
    }


    private void loadMemberInfo() {
        add(ApiService.getInstance().getMemberLogin(), new HttpSubscriber<HttpResponse<MemberLoginBean>, BaseView>(getmView(), true) {
            @Override
            protected void onSuccess(HttpResponse<MemberLoginBean> memberLoginBeanHttpResponse) {
                if (memberLoginBeanHttpResponse.getData() != null) {
                    // A big type of -1 is not saved, which leaves any value stored earlier.
                    if (memberLoginBeanHttpResponse.getData().getBigType() != -1)
                        SpHelper.getInstance().put("KEY_BIG_TYPE", memberLoginBeanHttpResponse.getData().getBigType());
                    // Both a success with data and a failure finish with RESULT_OK; only a success
                    // with a null payload leaves the screen open.
                    SpHelper.getInstance().put("KEY_SERVICE_TYPE", memberLoginBeanHttpResponse.getData().getMemberLoginItemBean().getServiceType());
                    finishWithResult();
                }
            }

            @Override
            protected void onFailure(int ret, String msg, String traceId) {
                super.onFailure(ret, msg, traceId);
                LogUtils.a(ret + traceId);
                finishWithResult();
            }
        });
    }

    private void requestPhonePermission() {
        String permission = Manifest.permission.READ_PHONE_STATE;
        String[] perms = {permission};
        String message = DimenUtils.getString(R.string.permission_request_read_phone_state);
        // 1116 is the request code that handlePermissionsGranted and handlePermissionsDenied both
        // match.
        PermissionHelper.requestPermissions(getmView().getmActivity(), message, android.R.string.ok, R.string.cancel, 1116, perms);
    }

    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.i();
        // Passes the activity to PermissionHelper along with the result; the activity implements
        // the permission callbacks.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void handlePermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsGranted: ");
        // Only request 1116 starts the login chain, beginning with the outer-IP lookup.
        if (requestCode == 1116 && currentState == initialState) {
            requestOuterIp();
        }
    }

    void handlePermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsDenied: ");
        if (requestCode == 1116) {
            String message = DimenUtils.getString(R.string.permission_request_read_phone_state);
            // Cancelling the dialog shown here closes the whole screen through onDialogCancel.
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(), message, R.string.setting, android.R.string.cancel, (di, which) -> {
                onDialogCancel(di, which);
            }, perms);
        }
    }

    private void onDialogCancel(DialogInterface di, int which) {
        getmView().getmActivity().finish();
    }

    private void finishWithResult() {
        // RESULT_OK with no data tells the caller that the login finished.
        getmView().getmActivity().setResult(Activity.RESULT_OK);
        getmView().getmActivity().finish();
    }

    @Override
    public void unBind() {
        super.unBind();
    }
}
