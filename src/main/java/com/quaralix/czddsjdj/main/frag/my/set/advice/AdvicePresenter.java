/*
 * Drives the advice form. It binds itself to the layout, keeps a live count of the characters
 * left, and enables the submit button only while the input is non-empty. On submit it hides the
 * keyboard, checks the text, and posts it through DriverApi. On success it shows the server's
 * message and clears the input, which through the watcher disables the button again.
 */
package com.quaralix.czddsjdj.main.frag.my.set.advice;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityAdviceBinding;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

public class AdvicePresenter extends BaseViewModel<ActivityAdviceBinding, AdviceView> {
    /**
     * Character limit used both for the remaining-count label and for trimming input in
     * afterTextChanged.
     */
    private int maxLength = 300;

    public AdvicePresenter(ActivityAdviceBinding mBinding, AdviceView mView) {
        super(mBinding, mView);


    }

    @Override
    protected void init() {
        getmBinding().setAdVM(this);

        addTextWatcher();
    }

    private void addTextWatcher() {
        getmBinding().adviceInput.addTextChangedListener(new TextWatcher() {
            // Text captured in beforeTextChanged, then compared against maxLength in
            // afterTextChanged.
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                lastText = charSequence;

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Remaining count is maxLength minus the current length, e.g. 120 characters typed
                // gives 300 - 120 = 180.
                int wordNum = maxLength - charSequence.toString().length();

                getmBinding().usedLengthText.setText("你还可以输入" + wordNum + "个字");


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text gets the grey style and a disabled button, and any text enables it,
                // so setText(null) after a successful submit resets the button.
                if (editable.toString().length() <= 0) {
                    getmBinding().submitButton.setBackgroundResource(R.drawable.btn_shape);
                    getmBinding().submitButton.setTextColor(Color.WHITE);
                    getmBinding().submitButton.setEnabled(false);
                } else {
                    getmBinding().submitButton.setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().submitButton.setTextColor(Color.BLACK);
                    getmBinding().submitButton.setEnabled(true);
                }

                selectionStart = getmBinding().adviceInput.getSelectionStart();
                selectionEnd = getmBinding().adviceInput.getSelectionEnd();
                //超出最大字数时删掉光标前多出的字
                if (lastText.length() > maxLength) {
                    // Over the limit, the character just before the cursor is removed, e.g. typing
                    // the 301st character at the end deletes range 300..301. The text is then
                    // re-set and the cursor is placed back at selectionStart - 1.
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    getmBinding().adviceInput.setText(editable);
                    getmBinding().adviceInput.setSelection(tempSelection);
                }

            }
        });
    }




    /**
     * Bound from the layout, so a tap on the submit button runs submit().
     */
    public ReplyCommand submitCommand = new ReplyCommand(() -> submit());



    /**
     * Hides the soft keyboard before validating, so tips are shown with the keyboard down. Empty
     * input and input under 5 characters are rejected with a tip, e.g. "abcd" (4) stops here and
     * "abcde" goes on to commitAdvice.
     */
    final void submit() {
        //隐藏键盘
        final InputMethodManager imm = (InputMethodManager) getmView().getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getmView().getmActivity().getWindow().getDecorView().getWindowToken(), 0);

        if (TextUtils.isEmpty(getmBinding().adviceInput.getText().toString())) {
            getmView().showTip("请输入意见或者建议");
            return;
        }
        if (getmBinding().adviceInput.getText().toString().length() < 5) {
            getmView().showTip("请输入5个字以上的建议描述，帮助我们更好改进");
            return;
        }

        commitAdvice();
    }

    //提交意见
    private void commitAdvice() {

        // Sends the raw input text and subscribes with an HttpSubscriber bound to the view, with
        // its second flag set to true.
        add(
                DriverApi.ApiService.getInstance().commintAdvice(getmBinding().adviceInput.getText().toString()),
                new HttpSubscriber<HttpResponse, AdviceView>(getmView(), true) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        LogUtils.d(response.toString());
                        final InputMethodManager imm = (InputMethodManager) AdvicePresenter.this.getmView().getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.hideSoftInputFromWindow(AdvicePresenter.this.getmView().getmActivity().getWindow().getDecorView().getWindowToken(), 0);
                        // Shows the message from the server's response and then clears the input.
                        AdvicePresenter.this.getmView().showTip(response.getMsg());
                        ((ActivityAdviceBinding) AdvicePresenter.this.getmBinding()).adviceInput.setText(null);
                    }
                },true
        );
    }


}
