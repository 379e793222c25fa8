/*
 * Backs the wallet screen: it exposes four commands that the layout calls to open the bill,
 * record, rules and withdraw screens. init binds itself into the layout, then requests the balance
 * and shows it as text with a yuan suffix. It also enables the withdraw button only inside a
 * weekly time window. The button state is computed once, in init, and is not refreshed while the
 * screen stays open.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet;

import android.text.TextUtils;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityWalletBinding;
import com.quaralix.czddsjdj.api.DriverApi.ApiService;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BalanceBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bill.BillActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.record.PresentRecordActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.withdraw.WithDrawActivity;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.kelin.mvvmlight.command.ReplyCommand;

import org.joda.time.DateTime;

/**
 * <p><b>Package:</b> com.quaralix.czddsjdj.main.frag.my.wallet </p>
 * <p><b>Class:</b> WalletPresenter </p>
 * <p><b>Description:</b> 钱包 </p>
 */
public class WalletPresenter extends BaseViewModel<ActivityWalletBinding, WalletView> {
    /**
     * Each command's lambda calls its method only when it runs, so building these fields before
     * the constructor body has run is harmless.
     */
    public ReplyCommand billCommand = new ReplyCommand<>(() -> openBill());
    public ReplyCommand recordCommand = new ReplyCommand<>(() -> openRecord());
    public ReplyCommand rulesCommand = new ReplyCommand<>(() -> openRules());
    public ReplyCommand withdrawCommand = new ReplyCommand<>(() -> openWithdraw());
    public WalletPresenter(ActivityWalletBinding mBinding, WalletView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The binding must receive this presenter before the layout's commands and balance fields
        // can resolve.
        getmBinding().setWalletViewModel(this);
        loadBalance();

        refreshButtonState();

    }

    private void refreshButtonState() {
        DateTime nowTime = DateTime.now();
        //当前周的开始时间，周一
        DateTime startTime = DateTime.now().dayOfWeek().withMinimumValue().hourOfDay().setCopy(9).minuteOfHour().withMinimumValue().secondOfMinute().withMinimumValue();
        //结束时间，次日18点
        DateTime endTime = startTime.plusDays(1).hourOfDay().setCopy(18).minuteOfHour().withMinimumValue().secondOfMinute().withMinimumValue();

        LogUtils.i("startTime:"+startTime.toString());
        LogUtils.i("endTime:"+endTime.toString());

        // Both bounds are exclusive, and the window runs from Monday 09:00 to Tuesday 18:00 of the
        // current ISO week. For example, Monday 08:30 is disabled, Tuesday 17:59 is enabled and
        // Wednesday 10:00 is disabled.
        if(nowTime.isAfter(startTime) && nowTime.isBefore(endTime))
        {
            getmBinding().balanceButton.setEnabled(true);
            // The enabled state uses the blue button drawable.
            getmBinding().balanceButton.setBackgroundDrawable(getmView().getmActivity().getResources().getDrawable(R.drawable.btn_shape_bule));
        }else {
            //不可用 置灰图片
            getmBinding().balanceButton.setEnabled(false);
            // The disabled state shows the grey btn_shape drawable.
            getmBinding().balanceButton.setBackgroundDrawable(getmView().getmActivity().getResources().getDrawable(R.drawable.btn_shape));
            getmBinding().balanceButton.setBackgroundResource(R.drawable.btn_shape);
        }

    }

    private void loadBalance() {
        add(ApiService.getInstance().getBalance(),
                new HttpSubscriber<HttpResponse<BalanceBean>, WalletView>(getmView(), true) {
                    @Override
                    protected void onSuccess(HttpResponse<BalanceBean> response) {
                        LogUtils.d(response.toString());
                        // Only a response with code 200 and non-null data updates the screen; any
                        // other response leaves the previous values.
                        if (response.getCode() == 200 && response.getData() != null) {
                            // A negative balance skips setBalanceBean, but the text below is still
                            // written, so the raw value always shows.
                            if (response.getData().getBalance() >= 0.00) {
                                WalletPresenter.this.getmBinding().setBalanceBean(response.getData());
                            }
                            // The number is concatenated directly, for example a balance of 12.5
                            // shows as 12.5元.
                            WalletPresenter.this.getmBinding().balanceText.setText(response.getData().getBalance()+"元");
                        }
                    }
                }, true);
    }

    /**
     * Each open method forwards the host activity to the target screen's static launcher.
     */
    final void openBill() {
        BillActivity.startBill(getmView().getmActivity());
    }

    final void openRecord() {
        PresentRecordActivity.startRecord(getmView().getmActivity());
    }

    final void openRules() {
        // Both stored values must be non-empty; otherwise tapping the rules command does nothing.
        if(!TextUtils.isEmpty(SpHelper.getInstance().getString("KEY_COMPANY"))&& !TextUtils.isEmpty(SpHelper.getInstance().getString("KEY_SERVICE_TYPE")))
        {
            // The stored company and service type values are placed into the query string as they
            // are, as companyId and smallType.
            WebViewActivity.loadUrl(getmView().getmActivity(),
                    "https://driver-rules.example/html/rules.html?companyId="
                            +SpHelper.getInstance().getString("KEY_COMPANY")
                            +"&smallType="
                                +SpHelper.getInstance().getString("KEY_SERVICE_TYPE"),
                    "规则说明");
        }
    }

    final void openWithdraw() {
        WithDrawActivity.startWithDraw(getmView().getmActivity());
    }
}
