/*
 * Loads and shows bills for one month and one filter type. init binds itself to the layout, sets
 * up the list, resets the month to the current one, requests bills and then installs the filter
 * listener. The month commands and filter changes each update that state and call loadBills again.
 * Each successful response goes back to BillView.setAdapter, and the total amount goes straight
 * into the layout.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.bill;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.BillBinding;
import com.quaralix.czddsjdj.utils.DateUtils;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BillAllBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BillBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.TimeFormatUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillViewModel extends BaseViewModel<BillBinding, BillView> {
    //月的格式化格式
    private static final DateFormat monthFormat = new SimpleDateFormat("yyyy-MM",
            Locale.getDefault());
    /**
     * Both fields are static, so all instances share them. init resets both.
     */
    private static String currentMonth = null;
    private static int monthOffset = 0;
    /**
     * Set to 1, 2 or 3 by the rb_all, rb_income and rb_expance radio buttons in
     * setupFilterListener, and sent to billDetail as a string.
     */
    private int type = 1;//账单筛选类型

    public List<BillBean> bills = new ArrayList<>();    //账单数据
    /**
     * Reached from the layout through setBillVM; each trigger runs nextMonth.
     */
    public ReplyCommand nextMonthCommand = new ReplyCommand<>(() -> {
        nextMonth();
    });
    public ReplyCommand prevMonthCommand = new ReplyCommand<>(() -> {
        prevMonth();
    });

    public BillViewModel(BillBinding mBinding, BillView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The binding must hold this view model before the layout can reach the month commands.
        getmBinding().setBillVM(this);
        setupRecyclerView();
        currentMonth = TimeFormatUtils.getYearMonth();
        monthOffset = 0;
        getmBinding().tvBillDate.setText(currentMonth);
        LogUtils.d("date :" + currentMonth);
        loadBills();
        setupFilterListener();
    }

    private void setupRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getmView().getmActivity());
        getmBinding().xrv.setLayoutManager(manager);
        getmBinding().xrv.setHasFixedSize(true);
    }

    private void loadBills() {
        // currentMonth is parsed with the yyyy-MM format into epoch milliseconds and sent together
        // with the filter type, so it must be a string in that form. The request is registered
        // through add along with its subscriber.
        add(DriverApi.ApiService.getInstance().billDetail(String.valueOf(type), String.valueOf(TimeUtils.string2Millis(currentMonth, monthFormat))), new HttpSubscriber<HttpResponse<BillAllBean>, BaseView>(getmView(), false) {

            @Override
            protected void onSuccess(HttpResponse<BillAllBean> response) {
                LogUtils.d(response.toString());
                // A null data payload leaves the list and the total untouched. Otherwise the bill
                // list, even when null or empty, is passed to the view, which builds a new adapter
                // over it.
                if (response.getData() != null) {
                    if (response.getData().getBillBeans() == null || response.getData().getBillBeans().size() == 0) {
                        bills = response.getData().getBillBeans();
                        getmView().setAdapter(bills);
                    } else {
                        bills = response.getData().getBillBeans();
                        getmView().setAdapter(bills);
                    }
                }

                if (response.getData() != null && String.valueOf(response.getData().getAllAmount()) != null) {
                    // The total shown is allAmount converted with String.valueOf.
                    getmBinding().tvAllMoney.setText(String.valueOf(response.getData().getAllAmount()));
                }
            }
        }, true);
    }

    private void setupFilterListener() {
        getmBinding().rbModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves type unchanged and sends no request.
                switch (checkedId) {
                    case R.id.rb_all:
                        type = 1;
                        loadBills();
                        break;
                    case R.id.rb_income:
                        type = 2;
                        loadBills();
                        break;
                    case R.id.rb_expance:
                        type = 3;
                        loadBills();
                        break;
                }
            }
        });
    }

    final void nextMonth() {

        // The pre-increment moves the offset before it is used: from 0, nextMonth asks DateUtils
        // for offset 1, and a following prevMonth asks for 0 again. The resulting string becomes
        // both the new month label and the next request date.
        currentMonth = DateUtils.millis2String(DateUtils.getMonthStartMills(++monthOffset));
        getmBinding().tvBillDate.setText(currentMonth);
        LogUtils.i("last_week :" + currentMonth);

        loadBills();
    }

    final void prevMonth() {

        // Mirrors nextMonth with a pre-decrement, so from 0 it asks DateUtils for the month start
        // at offset -1.
        currentMonth = DateUtils.millis2String(DateUtils.getMonthStartMills(--monthOffset));
        getmBinding().tvBillDate.setText(currentMonth);
        LogUtils.i("next_week :" + currentMonth);

        loadBills();
    }
}
