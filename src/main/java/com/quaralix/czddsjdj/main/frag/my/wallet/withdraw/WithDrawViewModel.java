/*
 * Drives the withdrawal form. It binds itself to the layout and watches the card number, branch
 * name, amount and password inputs, re-running one chain of checks after each edit to enable or
 * grey out the submit button. On start it fetches the withdrawable limit into maxAmount and reads
 * the stored real name. The bank is picked in ChooseBankActivity, and the activity writes the
 * chosen id into bankId. Submitting re-validates straight from the widgets and compares the amount
 * with maxAmount before posting the request.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.withdraw;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityWithdrawBinding;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.CanTXAmountBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.choosebank.ChooseBankActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WithDrawViewModel extends BaseViewModel<ActivityWithdrawBinding, WithDrawView> {
    /**
     * Set only from outside, by the activity after a bank is chosen. It stays null until then,
     * which keeps the button disabled.
     */
    public String bankId;
    /**
     * Read once in init from SpHelper under KEY_REAL_NAME and shown as a fixed label.
     */
    private String realName;
    /**
     * Latest text of each input, as captured by the watchers. They are null until the first edit,
     * and checkCanAble treats null as empty.
     */
    private String bankCardNumber;
    private String branchName;
    private String amount;
    private String password;
    /**
     * Withdrawable limit from loadMaxAmount. It stays 0 until that request succeeds, so until then
     * any amount above 0 is refused at submit.
     */
    private double maxAmount = 0;

    public WithDrawViewModel(ActivityWithdrawBinding binding, WithDrawView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // initBankName runs last, so when bankId is still empty its disable wins over the name
        // branch above.
        getmBinding().setTiXianVM(this);
        // ADJUST_PAN pans the window so the focused field stays above the soft keyboard instead of
        // resizing the layout.
        getmView().getmActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        addTextWatchers();
        loadMaxAmount();
        realName = SpHelper.getInstance().getString("KEY_REAL_NAME");
        if (!TextUtils.isEmpty(realName)) {
            getmBinding().nameLabel.setText(realName);
            checkCanAble();
        } else {
            disableButton();
        }
        initBankName();
    }

    /**
     * The activity calls this again after a bank is picked. An empty bankId disables the button at
     * once; otherwise the full check decides.
     */
    public void initBankName() {
        if (TextUtils.isEmpty(bankId)) {
            disableButton();
        } else {
            checkCanAble();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure greys out the button; it is enabled only
     * when all of them pass. Example: name set, a 16-digit card passing Luhn, bank chosen, branch
     * typed, amount "12.5" and password "abcdef" (6 characters) enables it. Cutting the password
     * to 5 characters disables it again.
     */
    private void checkCanAble() {
        LogUtils.d("isCanAble");
        if (TextUtils.isEmpty(realName)) {
            disableButton();
        } else if (TextUtils.isEmpty(bankCardNumber)) {
            disableButton();
        } else if (!isValidBankCard(bankCardNumber)) {
            disableButton();
        } else if (TextUtils.isEmpty(bankId)) {
            disableButton();
        } else if (TextUtils.isEmpty(branchName)) {
            disableButton();
        } else if (TextUtils.isEmpty(amount)) {
            disableButton();
        } else if (!isValidAmount(amount)) {
            disableButton();
        } else if (TextUtils.isEmpty(password)) {
            disableButton();
        } else if (password.length() < 6) {
            disableButton();
        } else {
            enableButton();
        }

    }


    /**
     * Each watcher stores the new text in its field. It then re-runs checkCanAble, or disables
     * directly when the text is too short to pass anyway. Only afterTextChanged does any work.
     */
    private void addTextWatchers() {
        getmBinding().cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.toString().length();
                bankCardNumber = s.toString();
                if (number > 0) {
                    checkCanAble();
                } else {
                    disableButton();
                }
            }
        });
        getmBinding().bankNameDetailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.toString().length();
                branchName = s.toString();
                if (number > 0) {
                    checkCanAble();
                } else {
                    disableButton();
                }
            }
        });
        getmBinding().amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.toString().length();
                amount = s.toString();
                if (number > 0) {
                    checkCanAble();
                } else {
                    disableButton();
                }
            }
        });
        getmBinding().pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.toString().length();
                password = s.toString();
                // The threshold here is 6 characters, matching the length < 6 rule in
                // checkCanAble, so shorter input skips the full check.
                if (number > 5) {
                    checkCanAble();
                } else {
                    disableButton();
                }
            }
        });
    }

    /**
     * 选择银行
     */
    public ReplyCommand chooseBankCommand = new ReplyCommand<>(() -> {
        chooseBank();
    });

    final void chooseBank() {
        // The request code must match the 1112 that WithDrawActivity.onActivityResult tests for;
        // otherwise the chosen bank is never applied.
        ChooseBankActivity.startBank(getmView().getmActivity(), 1112);

    }

    /**
     * 姓名点击
     */
    public ReplyCommand nameLockedCommand = new ReplyCommand<>(() -> {
        onNameClick();
    });

    final void onNameClick() {
        // The name is read-only here: tapping it only closes the keyboard and shows a tip.
        hideKeyboard();
        getmView().showTip("不可更改持卡人姓名");
    }

    /**
     * 提交
     */
    public ReplyCommand submitCommand = new ReplyCommand<>(() -> {
        submit();
    });

    final void submit() {
        submitWithdraw();
    }

    //判断银行卡账号是否合法
    private static boolean isValidBankCard(String bankCard) {
        // Length must be 15 to 19 characters, and the last character must equal the Luhn check
        // digit computed from the rest. Non-digits in the body yield 'N', which fails. A non-digit
        // last character can never equal the digit returned.
        if (bankCard.length() < 15 || bankCard.length() > 19) {
            return false;
        } else {
            char bit = calcLuhnCheckDigit(bankCard.substring(0, bankCard.length() - 1));
            if (bit == 'N') {
                return false;
            } else {
                return bankCard.charAt(bankCard.length() - 1) == bit;
            }
        }
    }

    /**
     * Walks the digits right to left, doubling every other one starting with the rightmost, and
     * adds the digits of each doubled value. The check digit is whatever brings the sum to a
     * multiple of 10. Example: in "7992739871" the digits 1, 8, 3, 2 and 9 are doubled to 2, 16,
     * 6, 4 and 18, which reduce to 2, 7, 6, 4 and 9. The total is 67, so the result is 10 - 7 = 3,
     * returned as '3'.
     */
    private static char calcLuhnCheckDigit(String cardNumber) {
        if (cardNumber == null || cardNumber.trim().length() == 0 || !cardNumber.matches("\\d+")) {
            return 'N';
        }
        char[] cs = cardNumber.trim().toCharArray();
        int sum = 0;
        int k = 0;
        for (int i = cs.length - 1; i >= 0; --i) {
            // Subtracting 48 turns an ASCII digit character into its value. The \d+ check above
            // lets only '0' to '9' reach here.
            int j = ((int) cs[i]) - 48;
            if (k % 2 == 0) {
                j *= 2;
                // A doubled digit is at most 18, so j / 10 + j % 10 adds its two digits; for
                // example, 16 becomes 7.
                j = j / 10 + j % 10;
            }
            sum += j;
            ++k;
        }
        // A sum already divisible by 10 gives '0'. Otherwise adding 48 turns the digit 1 to 9 back
        // into its character.
        return sum % 10 == 0 ? '0' : (char) ((10 - sum % 10) + 48);
    }

    //验证正确的输入金额
    private static boolean isValidAmount(String amount) {
        // Accepts either a single 0 or a whole part with no leading zero, plus an optional point
        // with up to two decimals. "0", "12", "12." and "0.05" match; "012", ".5" and "1.234" do
        // not.
        String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"; // 判断小数点后2位的数字的正则表达式
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(amount);
        return m.matches();
    }


    /**
     * 提交提现申请
     */
    private void submitWithdraw() {
        // Re-validates from the widgets rather than the cached fields, in the same order as
        // checkCanAble, and shows the first failure as a tip. The bank check reads the text shown
        // in tixianSuperText, not bankId.
        hideKeyboard();

        if (TextUtils.isEmpty(getmBinding().nameLabel.getText().toString())) {
            getmView().showTip("持卡人姓名不能为空");
        } else if (TextUtils.isEmpty(getmBinding().cardNumberInput.getText().toString())) {
            getmView().showTip("银行卡号不能为空");
        } else if (!isValidBankCard(getmBinding().cardNumberInput.getText().toString())) {
            getmView().showTip("银行卡号不正确");
        } else if (TextUtils.isEmpty(getmBinding().tixianSuperText.getRightString().toString())) {
            getmView().showTip("开户行不能为空");
        } else if (TextUtils.isEmpty(getmBinding().bankNameDetailInput.getText().toString())) {
            getmView().showTip("开户行具体名称不能为空");
        } else if (TextUtils.isEmpty(getmBinding().amountInput.getText().toString())) {
            getmView().showTip("提现金额不能为空");
        } else if (!isValidAmount(getmBinding().amountInput.getText().toString())) {
            getmView().showTip("提现金额不正确");
        } else if (TextUtils.isEmpty(getmBinding().pwdInput.getText().toString())) {
            getmView().showTip("登录密码不能为空");
        } else if (getmBinding().pwdInput.getText().toString().length() < 6) {
            getmView().showTip("登录密码必须为5位以上");
        } else if (Double.parseDouble(getmBinding().amountInput.getText().toString()) > maxAmount) {
            getmView().showTip("可提现金额不足");
        } else {
            // Name and card number go through CryptoUtils.encrypt and the password through
            // CryptoUtils.getMD5. bankId, branch name and amount are sent as typed.
            add(DriverApi.ApiService.getInstance()
                            .tixian(CryptoUtils.encrypt(getmBinding().nameLabel.getText().toString()),
                                    CryptoUtils.encrypt(getmBinding().cardNumberInput.getText().toString()),
                                    bankId,
                                    getmBinding().bankNameDetailInput.getText().toString(),
                                    getmBinding().amountInput.getText().toString(),
                                    CryptoUtils.getMD5(getmBinding().pwdInput.getText().toString()))
                    , new HttpSubscriber<HttpResponse, WithDrawView>(getmView(), true) {
                @Override
                protected void onSuccess(HttpResponse res) {
                    LogUtils.d(res.toString());
                    // Only a 200 code shows the server message here; the form stays filled either
                    // way.
                    if (res.getCode() == 200) {
                        WithDrawViewModel.this.getmView().showTip(res.getMsg());
                    }
                }
            }, true);
        }
    }

    private void loadMaxAmount() {
        // Runs once from init, and the result arrives later. A submit before it returns compares
        // against 0.
        add(DriverApi.ApiService.getInstance().tixianjine("1")
                , new HttpSubscriber<HttpResponse<CanTXAmountBean>, WithDrawView>(getmView(), true) {
            @Override
            protected void onSuccess(HttpResponse<CanTXAmountBean> res) {
                LogUtils.d(res.toString());
                if (res.getCode() == 200) {
                    if (res.getData() != null) {
                        maxAmount = res.getData().getTxAmount();
                        // A limit of 0 or less shows the fixed can_use_money string instead of the
                        // number.
                        if (maxAmount > 0) {
                            WithDrawViewModel.this.getmBinding().canUserMoneyText.setText("本次可提现金额为" + maxAmount);
                        } else {
                            WithDrawViewModel.this.getmBinding().canUserMoneyText.setText(WithDrawViewModel.this.getmView().getmActivity().getResources().getString(R.string.can_use_money));
                        }
                    }
                }
            }
        }, true);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getmView().getmActivity().getSystemService(getmView().getmActivity().INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case hiding is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getmView().getmActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The two states are always set together with setEnabled: btn_shape_bule with black text here,
     * btn_shape with white text in disableButton.
     */
    private void enableButton() {
        getmBinding().withdrawButton.setBackgroundResource(R.drawable.btn_shape_bule);
        getmBinding().withdrawButton.setTextColor(Color.BLACK);
        getmBinding().withdrawButton.setEnabled(true);
    }

    private void disableButton() {
        getmBinding().withdrawButton.setBackgroundResource(R.drawable.btn_shape);
        getmBinding().withdrawButton.setTextColor(Color.WHITE);
        getmBinding().withdrawButton.setEnabled(false);
    }
}
