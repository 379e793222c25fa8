/*
 * Loads and shows a driver's statistics one week at a time. init wires three buttons, resets the
 * week offset and calls refreshWeek, which turns the offset into start and end times, prints them
 * as dates and starts the request. loadStatistics reads those two time fields, so they must be set
 * before any load. A successful response fills the bound bean and shows the data panel; a failure
 * shows the no-data panel, and tapping it reloads the same week.
 */
package com.quaralix.czddsjdj.main.frag.my.assessment;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityAssessmentBinding;
import com.quaralix.czddsjdj.utils.DateUtils;
import com.quaralix.czddsjdj.main.frag.my.bean.StatisticsBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.click.DelayClickListener;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AssessmentViewModel extends BaseViewModel<ActivityAssessmentBinding,AssessmentView> {
    /**
     * Week steps counted from the current week: 0 after init, one left tap makes it 1, and a right
     * tap after that brings it back to 0.
     */
    private int weekOffset;
    /**
     * These are the bounds DateUtils gives for weekOffset, kept so reload can repeat the last
     * request unchanged.
     */
    private long weekStartMills;
    private long weekEndMills;
    /**
     * Formats a date as a four-digit year, month and day joined by hyphens, in the device's
     * default locale.
     */
    private final DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public AssessmentViewModel(ActivityAssessmentBinding mBinding, AssessmentView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        bindClickListeners();
        weekOffset=0;
        refreshWeek();
    }
    private void bindClickListeners(){
        getmBinding().ivTimeLeft.setOnClickListener(new DelayClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // refreshWeek must follow each step so the bounds, date labels and data move
                // together.
                weekOffset++;
                refreshWeek();
            }
        });
        getmBinding().ivTimeRight.setOnClickListener(new DelayClickListener() {
            @Override
            protected void onSingleClick(View v) {
                weekOffset--;
                refreshWeek();
            }
        });
        getmBinding().rlNoData.setOnClickListener(new DelayClickListener() {
            @Override
            protected void onSingleClick(View v) {
                reload();
            }
        });
    }
    private void refreshWeek(){
        weekStartMills=DateUtils.getWeekStartMills(weekOffset);
        weekEndMills=DateUtils.getWeekEndMills(weekOffset);
        String weekStart=TimeUtils.millis2String(weekStartMills,dateFormat);
        String weekEnd=TimeUtils.millis2String(weekEndMills,dateFormat);
        LogUtils.i("weekStartMills:"+weekStart);
        LogUtils.i("weekEndMills:"+weekEnd);
        getmBinding().tvStartTime.setText(weekStart);
        getmBinding().tvEndTime.setText(weekEnd);
        loadStatistics();
    }
    /**
     * Re-requests with the stored bounds and does not recompute them; the activity's error retry
     * and the no-data tap both land here.
     */
    void reload(){
        loadStatistics();
    }
    private void loadStatistics(){
        add(DriverApi.ApiService.getInstance().statistics(weekStartMills,weekEndMills),
                new HttpSubscriber<HttpResponse<StatisticsBean>, BaseView>(getmView(),false) {

                    @Override
                    protected void onSuccess(HttpResponse<StatisticsBean> response) {
                        LogUtils.d(response.toString());
                        // Shows the data panel in place of the no-data panel before the bean is
                        // bound.
                        getmBinding().rlNoData.setVisibility(View.GONE);
                        getmBinding().svData.setVisibility(View.VISIBLE);
                        getmBinding().setBean(response.getData());
                        // The success rate arrives as an int and gets a percent sign, so 85 shows
                        // as "85%".
                        getmBinding().tvSuccessRate.setText(response.getData().getSuccessRate()+"%");
                    }
                    @Override
                    protected void onFailure(int i, String s, String s1) {
                        super.onFailure(i, s, s1);
                        // Only the panels change here; the last bean bound stays set in the hidden
                        // data panel.
                        getmBinding().rlNoData.setVisibility(View.VISIBLE);
                        getmBinding().svData.setVisibility(View.GONE);
                    }
                },true);
    }
}
