/*
 * Runs the SMS code step. init shows the target phone, registers itself as the completion callback
 * of the code input and requests an SMS straight away. Each successful send starts a 60-second
 * countdown on the resend text, which becomes clickable again when the countdown ends or when a
 * send fails. When the code input reports completion, the code is checked with the server, and on
 * success the set-password screen opens with the phone and code.
 */
package com.quaralix.czddsjdj.login.password;

import android.content.Intent;
import android.text.SpannableString;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityVerificationCodeBinding;
import com.quaralix.czddsjdj.weight.SecurityCodeView;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmsCodeViewModel extends BaseViewModel<ActivityVerificationCodeBinding, SmsCodeView> implements SecurityCodeView.InputCallback {

    /**
     * Read from the "phone" extra in init; every send and validation request uses it.
     */
    private String phone;

    public SmsCodeViewModel(ActivityVerificationCodeBinding binding, SmsCodeView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        Intent intent = getmView().getmActivity().getIntent();
        phone = intent.getStringExtra("phone");
        getmBinding().tipsText.setText("验证码已发送至  " + phone);
        watchCodeInput();
        // Opening the screen sends the first SMS with no user action.
        sendSms(phone);
    }

    public ReplyCommand resendCommand = new ReplyCommand(this::resendCode);

    private void watchCodeInput() {
        // Completion of the code input then reaches inputComplete, which starts verification.
        getmBinding().codeInput.setInputCompleteListener(this);
    }

    final void resendCode() {
        sendSms(phone);
    }

    @Override
    public void inputComplete() {
        verifyCode();
    }

    @Override
    public void deleteContent(boolean isDelete) {

    }

    private void sendSms(String phone) {
        add(DriverApi.ApiService.getInstance().getLoginSms(CryptoUtils.encryptHttp(phone), 1),
                new HttpSubscriber<HttpResponse, SmsCodeView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                LogUtils.i(response.toString());
                // Stops taps on the resend text while the countdown runs.
                getmBinding().resendText.setClickable(false);
                // 60 秒倒计时，结束后允许重新获取
                Subscription subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)
                        .map(aLong -> 60L - aLong)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                                    // Text changes run on the main thread because of the observeOn
                                    // above.
                                    if (aLong > 0) {
                                        SpannableString spannableString = new SpannableString(String.valueOf(aLong) + " 秒后重发");
                                        getmBinding().resendText.setText(spannableString);
                                    } else {
                                        getmBinding().resendText.setClickable(true);
                                        getmBinding().resendText.setText("重新获取");
                                    }
                                }
                        );

                // Registered with the base class so it is tracked like the HTTP subscriptions.
                SmsCodeViewModel.this.addSubscription(subscription);
            }

            @Override
            protected void onFailure(int httpCode, String errCode, String errMsg) {
                super.onFailure(httpCode, errCode, errMsg);
                SmsCodeViewModel.this.getmView().showToast(errMsg);
                // A failed send unlocks resend at once instead of waiting for a countdown.
                getmBinding().resendText.setClickable(true);
                getmBinding().resendText.setText("重新获取");
            }
        }, true);
    }

    private void verifyCode() {
        add(DriverApi.ApiService.getInstance()
                .validation(CryptoUtils.encryptHttp(phone), getmBinding().codeInput.getEditContent(), 1),
                new HttpSubscriber<HttpResponse, SmsCodeView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                LogUtils.i(response.toString());
                SetPwdActivity.startSetPwd(SmsCodeViewModel.this.getmView().getmActivity(), phone, getmBinding().codeInput.getEditContent());
            }

            @Override
            protected void onFailure(int httpCode, String errCode, String errMsg) {
                super.onFailure(httpCode, errCode, errMsg);
                SmsCodeViewModel.this.getmView().showToast(errMsg);
            }
        }, true);
    }

    @Override
    public void unBind() {
        super.unBind();

    }
}
