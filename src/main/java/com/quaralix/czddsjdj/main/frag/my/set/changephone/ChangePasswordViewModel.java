/*
 * Drives a change-password screen. Text watchers on the old and new password fields switch the
 * submit button's look and clickability, and the submit command validates both fields before
 * sending their MD5 hashes to the server. init must run first so the watchers are attached. Field
 * values are read from the binding at submit time, not cached. On success the activity reports
 * RESULT_OK to its caller and closes.
 */
package com.quaralix.czddsjdj.main.frag.my.set.changephone;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityModifyPwdBinding;
import com.quaralix.czddsjdj.api.DriverApi;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ValidateUtils;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ChangePasswordViewModel extends BaseViewModel<ActivityModifyPwdBinding, ChangePwdView> {


    /**
     * Bound from the layout; each tap reruns the checks in checkAndSubmit, so a repeated tap
     * repeats validation and, if valid, the request.
     */
    public ReplyCommand submitCommand = new ReplyCommand(() -> checkAndSubmit());

    public ChangePasswordViewModel(ActivityModifyPwdBinding binding, ChangePwdView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        bindTextWatchers();
    }

    private void bindTextWatchers() {
        getmBinding().etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each edit the button is set to the white-text, unclickable style;
                // onTextChanged then restores the active style only if both fields end up at 8 or
                // more characters.
                int old = s.toString().length();
                int newPwd = getmBinding().etNewPwd.getText().toString().length();
                if (old > 0 || old < 8) {
                    if (newPwd > 0 || newPwd < 8) {
                        getmBinding().btnSubmit.setBackgroundResource(R.drawable.btn_shape);
                        getmBinding().btnSubmit.setTextColor(Color.WHITE);
                        getmBinding().btnSubmit.setClickable(false);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int old = s.toString().length();
                int newPwd = getmBinding().etNewPwd.getText().toString().length();
                // Both lengths must be at least 8: with old 8 and new 9 the button turns blue,
                // black-text and clickable, while with old 8 and new 7 it keeps the style
                // beforeTextChanged set.
                if (old >= 8 && newPwd >= 8) {
                    getmBinding().btnSubmit.setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().btnSubmit.setTextColor(Color.BLACK);
                    getmBinding().btnSubmit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getmBinding().etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Mirrors the old-password watcher with the roles swapped, so editing either field
                // re-evaluates the button from both lengths.
                int newPwd = s.toString().length();
                int old = getmBinding().etOldPwd.getText().toString().length();
                if (old > 0 || old < 8) {
                    if (newPwd > 0 || newPwd < 8) {
                        getmBinding().btnSubmit.setBackgroundResource(R.drawable.btn_shape);
                        getmBinding().btnSubmit.setTextColor(Color.WHITE);
                        getmBinding().btnSubmit.setClickable(false);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int newPwd = s.toString().length();
                int old = getmBinding().etOldPwd.getText().toString().length();
                if (old >= 8 && newPwd >= 8) {
                    getmBinding().btnSubmit.setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().btnSubmit.setTextColor(Color.BLACK);
                    getmBinding().btnSubmit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks stop at the first failure. An empty old password shows a prompt to enter it, and a
     * new password rejected by ValidateUtils.isUsePwd shows the 8–16 letter-and-digit tip. Only
     * when both pass is the request sent.
     */
    final void checkAndSubmit() {
        if (TextUtils.isEmpty(getmBinding().etOldPwd.getText().toString())) {
            getmView().showTip("请输入旧密码");
        } else if (!ValidateUtils.isUsePwd(getmBinding().etNewPwd.getText().toString())) {
            getmView().showTip("密码必须为8-16位字母数字组合");
        } else {
            requestEditPassword();
        }
    }

    private void requestEditPassword() {
        // The old password's MD5 is the first argument, and the new password's MD5 fills both the
        // second and third; the subscription is registered through add.
        add(DriverApi.ApiService.getInstance().editPassword(CryptoUtils.getMD5(getmBinding().etOldPwd.getText().toString())
                , CryptoUtils.getMD5(getmBinding().etNewPwd.getText().toString())
                , CryptoUtils.getMD5(getmBinding().etNewPwd.getText().toString()))
                , new HttpSubscriber<HttpResponse, ChangePwdView>(getmView(), true) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        LogUtils.i(response.toString());
                        ChangePasswordViewModel.this.getmView().showToast("修改密码成功");
                        // Setting RESULT_OK before finish lets the launching screen learn through
                        // its activity result that the password changed.
                        ChangePasswordViewModel.this.getmView().getmActivity().setResult(Activity.RESULT_OK);
                        ChangePasswordViewModel.this.getmView().getmActivity().finish();
                    }
                }, true);
    }
}
