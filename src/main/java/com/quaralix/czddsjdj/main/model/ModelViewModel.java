/*
 * Loads the driver's listen mode from the server, shows it in the radio group and time row, and
 * saves the user's choice back with listenModelSet before closing the screen. The mode is kept as
 * the string listenType ("1", "2" or "3"); modes 2 and 3 show the time row and mode 1 hides it.
 * Start and end times come from date-time pickers or the server and are cleared back to 0. ivArrow
 * and ivBack mark which of them is set and gate the clear actions.
 */
package com.quaralix.czddsjdj.main.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.SetModelBinding;
import com.quaralix.czddsjdj.main.model.bean.ModelBean;
import com.quaralix.czddsjdj.thridparty.speech.SpeechManager;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.dialog.picker.DateTimePicker;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.TimeUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.kelin.mvvmlight.command.ReplyCommand;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 设置听单模式
 */

public class ModelViewModel extends BaseViewModel<SetModelBinding, ModelView> {


    public ReplyCommand saveCommand = new ReplyCommand(() -> {
        saveModel();
    });
    public ReplyCommand startTimePickCommand = new ReplyCommand(() -> {
        showStartTimePicker();
    });
    public ReplyCommand endTimePickCommand = new ReplyCommand(() -> {
        showEndTimePicker();
    });
    public ReplyCommand clearStartTimeCommand = new ReplyCommand(() -> {
        clearEndTime();
    });

    public ReplyCommand clearEndTimeCommand = new ReplyCommand(() -> {
        clearStartTime();
    });

    public ModelViewModel(SetModelBinding binding, ModelView view) {
        super(binding, view);
    }

    /**
     * Set only by the radio group listener; it stays null until a radio button's checked state
     * changes.
     */
    private String listenType;
    private long startTime;
    private long endTime;

    @Override
    protected void init() {
        // Listeners are bound before loading, so the setChecked calls made while applying the
        // server mode pass through the group listener. That listener sets listenType and speaks
        // the mode.
        bindListeners();
        loadModel();
    }

    private void loadModel() {
        add(DriverApi.ApiService.getInstance().listenModel(), new HttpSubscriber<HttpResponse<ModelBean>, ModelView>(getmView(),false) {
            @Override
            protected void onSuccess(HttpResponse<ModelBean> response) {
                LogUtils.d(response.toString());
                // Without a listen_model the screen keeps its default state.
                if (response.getData() != null && response.getData().getListen_model() != null){
                    applyModel(response);
                }
            }

            @Override
            protected void onFailure(int code, String message, String data) {
                super.onFailure(code, message, data);
                getmView().showTip(data);
            }
        }, true);
    }

    private void applyModel(HttpResponse<ModelBean> response) {
        String s = response.getData().getListen_model();
        // An empty code is ignored; values other than 1, 2 or 3 fall through the switch and leave
        // the radio buttons and time row untouched.
        if (!TextUtils.isEmpty(s)) {
            switch (s) {
                case "1":
                    showRealTimeMode();
                    break;
                case "2":
                    showAppointmentMode();
                    applyTimes(response);
                    break;
                case "3":
                    showAllMode();
                    applyTimes(response);
                    break;
            }
        }
    }

    private void applyTimes(HttpResponse<ModelBean> response) {
        // Zero means no stored time, so the field and its text keep their defaults.
        if (response.getData().getYy_start_time() != 0){
            startTime = response.getData().getYy_start_time();
            getmView().initStartTime(response.getData().getYy_start_time());
        }
        if (response.getData().getYy_end_time() != 0){
            endTime = response.getData().getYy_end_time();
            getmView().initEndTime(response.getData().getYy_end_time());
        }
        // Both clear icons are made visible even when a time was zero, so the clear actions will
        // run for them.
        getmBinding().ivArrow.setVisibility(View.VISIBLE);
        getmBinding().ivBack.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        getmBinding().rgModel.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                // Each case stores the mode code, announces it through SpeechManager and updates
                // the buttons and time row.
                case R.id.rb_real_time:
                    listenType = "1";
                    SpeechManager.getInstance().startSpeaking(getmView().getmActivity().getResources().getString(R.string.tv_listener_model_real_time));
                    showRealTimeMode();
                    break;
                case R.id.rb_make_appointment:
                    listenType = "2";
                    SpeechManager.getInstance().startSpeaking(getmView().getmActivity().getResources().getString(R.string.tv_listener_model_appointment));
                    showAppointmentMode();
                    break;
                case R.id.rb_all:
                    listenType = "3";
                    SpeechManager.getInstance().startSpeaking(getmView().getmActivity().getResources().getString(R.string.tv_listener_model_all));
                    showAllMode();
                    break;
            }
        });

    }

    private void showRealTimeMode() {
        getmBinding().rbRealTime.setChecked(true);
        getmBinding().rbMakeAppointment.setChecked(false);
        getmBinding().rbAll.setChecked(false);
        // Real-time mode needs no window, so the time row is hidden; the stored times remain until
        // saveModel zeroes them.
        getmBinding().llSetModelTime.setVisibility(View.GONE);
    }

    private void showAppointmentMode() {
        getmBinding().rbRealTime.setChecked(false);
        getmBinding().rbMakeAppointment.setChecked(true);
        getmBinding().rbAll.setChecked(false);
        getmBinding().llSetModelTime.setVisibility(View.VISIBLE);
    }

    private void showAllMode() {
        getmBinding().rbRealTime.setChecked(false);
        getmBinding().rbMakeAppointment.setChecked(false);
        getmBinding().rbAll.setChecked(true);
        getmBinding().llSetModelTime.setVisibility(View.VISIBLE);
    }

    final void saveModel() {
        //type  id =1 实时 无需开始与结束时间
        if ("1".equals(listenType)) {
            startTime = 0;
            endTime = 0;
        }

        // The login id is read from SpHelper under KEY_LOGIN_ID and sent with the mode and both
        // times.
        add(DriverApi.ApiService.getInstance().listenModelSet(SpHelper.getInstance().getString("KEY_LOGIN_ID"), listenType, startTime, endTime), new HttpSubscriber<HttpResponse, ModelView>(getmView(), true) {
            @Override
            protected void onSuccess(HttpResponse response) {
                LogUtils.d(response.toString());
                SpeechManager.getInstance().startSpeaking(getmView().getmActivity().getResources().getString(R.string.tv_listener_complete));
                // The screen closes only after the server accepts the mode; a failure shows the
                // returned data as a tip and leaves the screen open.
                getmView().getmActivity().finish();
            }

            @Override
            protected void onFailure(int code, String message, String data) {
                super.onFailure(code, message, data);
                getmView().showTip(data);
            }
        }, true);
    }

    final void showStartTimePicker() {
        DateTimePicker timePicker = new DateTimePicker(getmView().getmActivity(), "", null);
        timePicker.setOnTimePickListener(s -> setStartTime(s));
        timePicker.dateTimePickDialog();
    }

    private void setStartTime(String s) {
        try {
            // The picker result must match yyyy-MM-dd HH:mm; a parse failure is caught and
            // printed, leaving startTime and the label unchanged.
            DateTime dateTime = DateTime.parse(s, DateTimeFormat
                    .forPattern("yyyy-MM-dd HH:mm"));
            startTime = TimeUtils.getStringToDate(dateTime.toString("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
            // Formats the day and hour as dd HH, then splits around the space: 07 14 becomes
            // 07日14时.
            getmBinding().tvItem3.setText(dateTime.toString("dd HH").substring(0, 2) + "日" + dateTime.toString("dd HH").substring(3) + "时");
            getmBinding().tvItem3.setTextColor(Color.BLACK);
            getmBinding().ivArrow.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showEndTimePicker() {
        DateTimePicker endtimePicker = new DateTimePicker(getmView().getmActivity(), "", null);
        endtimePicker.setOnTimePickListener(s -> setEndTime(s));
        endtimePicker.dateTimePickDialog();
    }

    private void setEndTime(String s) {
        try {
            DateTime dateTime = DateTime.parse(s, DateTimeFormat
                    .forPattern("yyyy-MM-dd HH:mm"));
            // Same parsing as setStartTime, but for the end field, tvItem1 and ivBack.
            endTime = TimeUtils.getStringToDate(dateTime.toString("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
            getmBinding().tvItem1.setText(dateTime.toString("dd HH").substring(0, 2) + "日" + dateTime.toString("dd HH").substring(3) + "时");
            getmBinding().tvItem1.setTextColor(Color.BLACK);
            getmBinding().ivBack.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    final void clearEndTime() {
        // Acts only when ivBack shows that an end time is set; clearing writes 0, which saveModel
        // then sends.
        if (getmBinding().ivBack.getVisibility() == View.VISIBLE) {
            endTime = 0;
            getmBinding().tvItem1.setText(R.string.tv_start_time);
            // Placeholder text and a light grey colour mark the field as empty.
            getmBinding().tvItem1.setTextColor(Color.parseColor("#e6e6e6"));
            getmBinding().ivBack.setVisibility(View.GONE);
        }
    }

    final void clearStartTime() {
        // Same as clearEndTime for the start field, keyed on ivArrow.
        if (getmBinding().ivArrow.getVisibility() == View.VISIBLE) {
            startTime = 0;
            getmBinding().tvItem3.setText(R.string.tv_start_time);
            getmBinding().tvItem3.setTextColor(Color.parseColor("#e6e6e6"));
            getmBinding().ivArrow.setVisibility(View.GONE);
        }
    }
}
