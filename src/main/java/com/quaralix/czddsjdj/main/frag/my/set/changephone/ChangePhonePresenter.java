/*
 * Presenter for the phone-change form. A text watcher enables submit only once the phone field
 * holds at least 11 characters. The two commands, bound from the layout, either request an SMS
 * code or validate the inputs and send the change. SMS requests go through SmsCountdownSubscriber,
 * which locks the get-code text during a countdown. A successful change sets RESULT_OK and
 * finishes the activity.
 */
package com.quaralix.czddsjdj.main.frag.my.set.changephone;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityChangePhoneBinding;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ValidationUtils;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ChangePhonePresenter extends BaseViewModel<ActivityChangePhoneBinding,ChangePhoneView> {


    public ChangePhonePresenter(ActivityChangePhoneBinding mBinding, ChangePhoneView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        addTextWatcher();
    }

    private void addTextWatcher() {
        (getmBinding()).phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.d("beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.d("onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.d("afterTextChanged");
                int length = editable.toString().length();
                // Under 11 characters keeps the button disabled and grey, e.g. 10 digits stay
                // disabled and 11 enable it. The length >= 0 check is always true.
                if (length >= 0 && length < 11) {
                    (getmBinding()).submitButton.setBackgroundResource(R.drawable.btn_shape);
                    (getmBinding()).submitButton.setTextColor(Color.WHITE);
                    (getmBinding()).submitButton.setEnabled(false);
                } else {
                    (getmBinding()).submitButton.setBackgroundResource(R.drawable.btn_shape_bule);
                    (getmBinding()).submitButton.setTextColor(Color.BLACK);
                    (getmBinding()).submitButton.setEnabled(true);
                }
            }
        });
    }


    //发送验证码
    public ReplyCommand sendSmsCommand = new ReplyCommand(() -> sendSmsCode());

    //修改电话号码
    public ReplyCommand changePhoneCommand = new ReplyCommand(() -> submitChangePhone());

    /**
     * 获取验证码
     */
    final void sendSmsCode() {
        // Sending a code only checks that the phone field is non-empty; format validation happens
        // only on submit.
        if (TextUtils.isEmpty((getmBinding()).phoneEdit.getText().toString())) {
            getmView().showTip("请输入手机号");
            return;
        }
        // Reads the field again and passes the phone text to requestSmsCode.
        requestSmsCode((getmBinding()).phoneEdit.getText().toString());
    }

    //提交修改的手机号
    final void submitChangePhone() {
        //判断输入的电话号是否正确
        if (TextUtils.isEmpty((getmBinding()).phoneEdit.getText().toString())) {
            getmView().showTip("请输入手机号");
            return;
        }
        // The number must pass isChinaPhoneLegal before the code field is checked.
        if(!ValidationUtils.isChinaPhoneLegal((getmBinding()).phoneEdit.getText().toString())){
            getmView().showTip("请输入正确的手机号");
            return;
        }
        //判断输入的验证码是否为空
        if (TextUtils.isEmpty((getmBinding()).codeEdit.getText().toString())) {
            getmView().showTip("请输入验证码");
            return;
        }

        // Runs only after the phone is non-empty and legal and the code is non-empty.
        changePhone2();
    }

    //网络修改电话请求
    private void changePhone2() {


        // The phone number is encrypted with CryptoUtils.encrypt, while the SMS code goes as
        // typed.
        add(
                DriverApi.ApiService.getInstance().changePhone(CryptoUtils.encrypt((getmBinding()).phoneEdit.getText().toString()),(getmBinding()).codeEdit.getText().toString()),
                new HttpSubscriber<HttpResponse, ChangePhoneView>(getmView(), true) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        ChangePhonePresenter.this.getmView().showToast("修改手机号成功");
                        // Reports RESULT_OK to the activity that started this screen for a result,
                        // then closes it.
                        ChangePhonePresenter.this.getmView().getmActivity().setResult(Activity.RESULT_OK);
                        ChangePhonePresenter.this.getmView().getmActivity().finish();
                    }

                    @Override
                    protected void onFailure(int code, String reason, String message) {
                        // Keeps the base failure handling and also shows the message as a tip.
                        super.onFailure(code, reason, message);
                        ChangePhonePresenter.this.getmView().showTip(message);
                    }
                }, true
        );

    }

    //请求验证码
    private void requestSmsCode(String phone) {

        // The phone goes through encryptHttp with a second argument of 3. The response is handled
        // by SmsCountdownSubscriber with its showProgress flag true.
        add(
                DriverApi.ApiService.getInstance().
                        getLoginSms(CryptoUtils.encryptHttp(phone), 3),
                new SmsCountdownSubscriber(ChangePhonePresenter.this, getmView(), true), true
        );
    }
}
