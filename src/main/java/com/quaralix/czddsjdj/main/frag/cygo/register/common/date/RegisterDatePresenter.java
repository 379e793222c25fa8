/*
 * Drives the date-choosing page. init reads the RegisterDateParams from the fragment arguments,
 * shows its picture and optional text, then builds a year-month-day wheel picker once and nests it
 * into the bottom container. Cancel and confirm are exposed as ReplyCommand fields for the layout
 * binding. Confirm turns the selected year, month and day into epoch milliseconds, reports them
 * with the params' date type, then asks the view to hide the page by the params' tag.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.date;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.DateBinding;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterDateParams;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.widget.picker.common.util.DensityUtils;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.WheelPicker;
import com.zalnonix.ui.widget.picker.wheelpicker.widget.WheelView;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Calendar;

import org.joda.time.DateTime;

public class RegisterDatePresenter extends BaseViewModel<DateBinding, RegisterDateView> {
    //参数
    private RegisterDateParams dateParams;

    public RegisterDatePresenter(DateBinding mBinding, RegisterDateView mView) {
        super(mBinding, mView);

    }

    //业务处理
    @Override
    protected void init() {
        // Gives the layout its reference to this presenter, through which it reaches the command
        // fields.
        getmBinding().setViewModel(this);
        //图片
        Bundle bundle = getmView().getmFragment().getArguments();
        if (bundle != null)
            dateParams = bundle.getParcelable(RegisterDateParams.class.getName());
        // Without arguments or params, the picture and text stay as laid out, but the picker is
        // still built.
        if (dateParams != null) {
            ImageLoaderUtils.showImageView(getmView().getmActivity(),
                    dateParams.getPicRes(), getmBinding().ivPic);

            // Null or empty content hides the text view so it takes no space; otherwise the text
            // is shown.
            if (TextUtils.isEmpty(dateParams.getContent())) {
                getmBinding().tvContent.setText("");
                getmBinding().tvContent.setVisibility(View.GONE);
            } else {
                getmBinding().tvContent.setText(dateParams.getContent());
                getmBinding().tvContent.setVisibility(View.VISIBLE);
            }
        }
        setupWheelPicker();
    }

    //组件
    private WheelPicker wheelPicker;

    //只记录日志
    public ReplyCommand noopCommand = new ReplyCommand(RegisterDatePresenter::logNoop);

    static void logNoop() {
        LogUtils.i();
    }

    /**
     * Cancel hides the page by tag and reports no date.
     */
    public ReplyCommand cancelCommand = new ReplyCommand(this::cancelDate);
    //取消
    final void cancelDate() {getmView().hideFragment(dateParams.getTag());}

    public ReplyCommand confirmCommand = new ReplyCommand(this::confirmDate);
    //提交
    final void confirmDate() {
        // The picker returns year, month and day as strings, which are parsed here. Joda reads the
        // month as 1 to 12 and builds midnight in the default time zone, e.g. "2020", "3", "15"
        // gives local midnight of 15 March 2020 as millis. A non-numeric string or an impossible
        // date throws, is logged, and the page stays open with nothing reported.
        try {
            DateTime dateTime = new DateTime(Integer.parseInt(wheelPicker.getSelectedYear()),
                    Integer.parseInt(wheelPicker.getSelectedMonth()),
                    Integer.parseInt(wheelPicker.getSelectedDay()),
                    0,
                    0);
            // The date is reported before hiding, so the host already has it when the page is
            // removed.
            getmView().onDateConfirm(dateParams.getDateType(), dateTime.getMillis());
            getmView().hideFragment(dateParams.getTag());
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
    }

    private void setupWheelPicker() {
        // This guard stops a repeated init from building a second picker and adding its view
        // twice.
        if (wheelPicker == null) {
            //wheelPicker
            wheelPicker = new WheelPicker(getmView().getmActivity(), 0);
            wheelPicker.setOffset(3);
            WheelView.DividerConfig config = new WheelView.DividerConfig();
            config.setRatio(1.0f);
            config.setColor(ResourceUtils.getColor(R.color.color_line));
            config.setAlpha(150);
            config.setThick(DensityUtils.toPx(getmView().getmActivity(), 0.5f));
            wheelPicker.setDividerConfig(config);
            wheelPicker.setUseWeight(false);
            wheelPicker.setTextColor(ResourceUtils.getColor(R.color.color_text_dark),
                    ResourceUtils.getColor(R.color.color_text_second));
            //当前日期
            Calendar c = Calendar.getInstance();
            //选项范围
            Calendar start = Calendar.getInstance();
            // The range starts in 1960; set leaves the time-of-day fields at the current time, and
            // only year, month and day are read below.
            start.set(1960, 1, 1);
            Calendar end = Calendar.getInstance();
            end.set(end.get(Calendar.YEAR),
                    end.get(Calendar.MONTH),
                    end.get(Calendar.DAY_OF_MONTH));
            //wheelPicker
            wheelPicker.setRangeStart(start.get(Calendar.YEAR),
                    start.get(Calendar.MONTH),
                    start.get(Calendar.DAY_OF_MONTH));//设置开始日期
            wheelPicker.setRangeEnd(end.get(Calendar.YEAR),
                    end.get(Calendar.MONTH),
                    end.get(Calendar.DAY_OF_MONTH));//设置结束日期
            // The wheels open on today's date, which is also the last day of the range.
            wheelPicker.setSelectedItem(c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
            wheelPicker.setLabel("", "", "");
            // The listener methods are empty; the selection is read only when confirm runs.
            wheelPicker.setOnWheelListener(new WheelPicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {

                }

                @Override
                public void onMonthWheeled(int index, String month) {

                }

                @Override
                public void onDayWheeled(int index, String day) {

                }
            });
            //嵌套
            getmBinding().llBottom.addView(wheelPicker.getContentView());
        }
    }

}
