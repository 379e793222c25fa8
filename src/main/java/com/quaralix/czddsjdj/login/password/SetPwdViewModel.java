/*
 * Drives the password step that follows SMS verification. init reads the phone number and code
 * from the launching intent and starts a listener on the password field that enables or disables
 * the submit button. submitCommand checks the text, then uses the shared SmsFlow.flowType to send
 * either a reset request or a registration request. Both requests encrypt the phone and send the
 * password only as an MD5 digest. Either success hands the plain password and phone back to the
 * caller through setResult and closes the activity, and toggleCommand switches the field between
 * masked and visible text.
 */
package com.quaralix.czddsjdj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.api.SmsFlow;
import com.quaralix.czddsjdj.binding.SetPwdBinding;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.CheckUtils;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SetPwdViewModel extends BaseViewModel<SetPwdBinding, SetPwdView> {

    /**
     * Read once in init from the "phone" extra; sent encrypted in both requests and returned to
     * the caller in the result.
     */
    private String phone;
    /**
     * Only resetPassword uses this; the registration request does not send it.
     */
    private String smsCode;

    public SetPwdViewModel(SetPwdBinding binding, SetPwdView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // Must run before any command fires, because the requests built in submit read phone and
        // smsCode set here.
        Intent intent = getmView().getmActivity().getIntent();
        phone = intent.getStringExtra("phone");
        smsCode = intent.getStringExtra("smsCode");
        watchPasswordInput();
    }

    private void watchPasswordInput() {
        SetPwdBinding binding = getmBinding();
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length matters here: 7 characters disable the button with white text,
                // and 8 or more enable it with black text. The letter-and-digit rule is checked
                // only in submit.
                int len = s.toString().length();
                if (len < 8 && len >= 0) {
                    getmBinding().btnSubmit.setBackgroundResource(R.drawable.btn_shape);
                    getmBinding().btnSubmit.setTextColor(Color.WHITE);
                    getmBinding().btnSubmit.setEnabled(false);
                } else {
                    getmBinding().btnSubmit.setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().btnSubmit.setTextColor(Color.BLACK);
                    getmBinding().btnSubmit.setEnabled(true);
                }
            }
        });
    }

    public ReplyCommand submitCommand = new ReplyCommand(this::submit);

    /**
     * 密码可见得点击事件
     */
    public ReplyCommand toggleCommand = new ReplyCommand(this::togglePasswordVisible);


    final void submit() {

        SetPwdBinding binding = getmBinding();
        if (TextUtils.isEmpty(binding.etPassword.getText().toString())) {
            getmView().showToast("请输入您的密码");
            return;
        }

        // CheckUtils.isUsePwd decides validity; the toast describes the rule as 8-16 letters and
        // digits.
        if (!CheckUtils.isUsePwd(binding.etPassword.getText().toString())) {
            getmView().showToast("密码必须为8-16位字母数字组合");
            return;
        }
        // A flowType other than 1 or 2 passes validation but sends no request.
        if (SmsFlow.flowType == 1) {
            resetPassword();//重置密码
        } else if (SmsFlow.flowType == 2) {
            registerDriver();
        }
    }

    private void registerDriver() {
        SetPwdBinding binding = getmBinding();
        // The phone goes through encryptHttp, and the password leaves the device only as its MD5
        // digest.
        add(DriverApi.ApiService.getInstance()
                .driverRegister(CryptoUtils.encryptHttp(phone),
                        CryptoUtils.getMD5(binding.etPassword.getText().toString())),
                new HttpSubscriber<HttpResponse, SetPwdView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                SetPwdViewModel.this.getmView().showToast("注册成功");
                finishWithResult();
            }
        }, true);
    }

    /**
     * 点击密码可知点击事件
     */
    final void togglePasswordVisible() {
        SetPwdBinding binding = getmBinding();
        if (TextUtils.isEmpty(binding.etPassword.getText().toString()))
            return;
        // Compares the exact combined flags, so any input type other than visible text is treated
        // as masked and switched to visible.
        if (binding.etPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.ivClear.setImageResource(R.drawable.icon_pwd_open);
        } else {
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.ivClear.setImageResource(R.drawable.icon_pwd_close);
        }

        // Puts the cursor back at the end of the text after the input type change.
        String content = binding.etPassword.getText().toString();
        if (!TextUtils.isEmpty(content)) binding.etPassword.setSelection(content.length());


    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        SetPwdBinding binding = getmBinding();
        /**
         * 重置用户密码
         */
        add(DriverApi.ApiService.getInstance()
                .resetPwd(CryptoUtils.encryptHttp(phone), smsCode,
                        CryptoUtils.getMD5(binding.etPassword.getEditableText().toString()),
                        CryptoUtils.getMD5(binding.etPassword.getEditableText().toString())),
                new HttpSubscriber<HttpResponse, SetPwdView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                SetPwdViewModel.this.getmView().showToast("重置密码成功");
                finishWithResult();
            }

            @Override
            protected void onFailure(int httpCode, String errCode, String errMsg) {
                super.onFailure(httpCode, errCode, errMsg);
            }
        });
    }

    /**
     * The caller receives the raw password typed here, not its digest, together with RESULT_OK and
     * the phone.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("password", getmBinding().etPassword.getText().toString());
        intent.putExtra("phone", phone);
        getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
        getmView().getmActivity().finish();
    }

    @Override
    public void unBind() {
        super.unBind();

    }
}
