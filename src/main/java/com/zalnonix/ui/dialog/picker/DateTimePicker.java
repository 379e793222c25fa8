/*
 * Builds a dialog of three NumberPickers (today/tomorrow/day after, hour, and minute in ten-minute
 * steps) for choosing an appointment time, and reports the choice as text. dateTimePickDialog
 * inflates the view, finds the pickers, calls initPicker to set defaults, shows the dialog and
 * computes the first result. Each picker change reaches onValueChange, which updates the shared
 * dateText, hourText, minuteText and baseTimeMillis, then calls onDateChanged to rebuild calendar
 * and selectedTime. Confirm accepts only a time more than 30 minutes and at most 7 days ahead,
 * then writes it to targetView and OnTimePickListener.
 */
package com.zalnonix.ui.dialog.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnonix.ui.R;
import com.zalnonix.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog-时间选择器
 */
public class DateTimePicker implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private Context context;
    private Dialog dialog;

    private NumberPicker datePicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    private TextView timeView;
    private TextView targetView;

    /**
     * Labels shown by minutePicker; the picker value is the index into this array.
     */
    private String[] minuteValues;

    private String[] dayLabels;
    private String selectedTime;
    /**
     * Current selection as text; hourText may briefly exceed 23 until onDateChanged folds it into
     * the next day.
     */
    private String dateText, hourText, minuteText;
    /**
     * Built by onDateChanged and read by the confirm check, so onDateChanged must run before any
     * confirm click.
     */
    private Calendar calendar;

    private long baseTimeMillis;//所选日期对应的时间戳

    /**
     * targetView may be null; confirm then only notifies the listener.
     */
    public DateTimePicker(Context context, String selectedTime, TextView targetView) {
        this.context = context;
        this.selectedTime = selectedTime;
        this.targetView = targetView;
    }

    public DateTimePicker(Context context) {
        this.context = context;
    }

    /**
     * 获得系统当前时间
     */
    public static String getCurrentTime(String dateFormat) {
        Date date = new Date();
        SimpleDateFormat dateFormater = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return dateFormater.format(date);
    }

    public static String getCurrentTime() {
        // The default pattern has two spaces between the date and the time.
        return getCurrentTime("yyyy-MM-dd  HH:mm:ss");
    }

    /**
     * 分割字符串
     * @param source 原字符串
     * @param annotation 分割符号
     * @param opt 分割依据 <br >
     *         <strong>:index</strong> 使用indexof为分割依据<br >
     *         其他 使用lastindexof为分割依据
     * @param direction 分割方向<br >
     *         <strong>:front</strong>仅拿到前段<br >
     *         其他 仅拿到后段
     */
    public static String spliteString(String source, String annotation, String opt, String direction) {
        // Returns "" when the separator is absent. The tail skips the whole separator, so
        // spliteString("a::b", "::", "index", "back") gives "b".
        String result = "";
        int position = -1;
        // For "a:b:c" split on ":" with direction "front", opt "index" gives "a" and any other opt
        // gives "a:b".
        if (opt.equalsIgnoreCase("index")) {
            position = source.indexOf(annotation);
        } else {
            position = source.lastIndexOf(annotation);
        }
        if (direction.equalsIgnoreCase("front")) {
            if (position != -1)
                result = source.substring(0, position);
        } else {
            if (position != -1)
                result = source.substring(position + annotation.length(), source.length());
        }
        return result;
    }

    /**
     * 初始化日期时间选择器
     */
    public void initPicker() {
        // Must run after dateTimePickDialog has found the three pickers, since it dereferences
        // them.
        Calendar curCalendar = Calendar.getInstance();
        int curHour = curCalendar.get(Calendar.HOUR_OF_DAY);
        int curMinute = curCalendar.get(Calendar.MINUTE);

        int defaultMinute = 0;
        // Chooses the minute index of the next ten-minute slot. At 14:23 this gives index 3 ("30")
        // with hour 14. From minute 50 on, the index is 0 ("00") and the hour is pushed 3 ahead,
        // so 14:55 defaults to 17:00.
        if (50 <= curMinute) {
            defaultMinute = 0;
        } else if (40 <= curMinute) {
            defaultMinute = 5;
        } else if (30 <= curMinute) {
            defaultMinute = 4;
        } else if (20 <= curMinute) {
            defaultMinute = 3;
        } else if (10 <= curMinute) {
            defaultMinute = 2;
        } else {
            defaultMinute = 1;
        }

        //配置天
        dayLabels = new String[]{"今天", "明天", "后天"};
        baseTimeMillis = System.currentTimeMillis();
        datePicker.setOnValueChangedListener(this);
        datePicker.setDisplayedValues(dayLabels);
        datePicker.setMinValue(0);
        datePicker.setMaxValue(dayLabels.length - 1);
        datePicker.setValue(0);
        dateText = dayLabels[0];

        //配置小时
        hourPicker.setOnValueChangedListener(this);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        if (0 == defaultMinute) {
            // At 22:55 this gives hourText "25"; onDateChanged later subtracts 24 and moves the
            // date picker to tomorrow.
            hourPicker.setValue(curHour + 3);
            curHour = curHour + 3;
            hourText = curHour + "";
        } else {
            hourPicker.setValue(curHour);
            hourText = curHour + "";
        }

        //配置分钟
        minuteValues = new String[]{"00", "10", "20", "30", "40", "50"};
        minutePicker.setOnValueChangedListener(this);
        minutePicker.setDisplayedValues(minuteValues);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteValues.length - 1);
        minutePicker.setValue(defaultMinute);
        minuteText = minuteValues[defaultMinute];

        NumberPickerUtils.setNumberPickerDividerColor(datePicker, ResourceUtils.getColor(context, R.color.color_transparent));
        NumberPickerUtils.setNumberPickerTextColor(datePicker, ResourceUtils.getColor(context, R.color.color_text_dark));
        NumberPickerUtils.setNumberPickerDividerColor(hourPicker, ResourceUtils.getColor(context, R.color.color_transparent));
        NumberPickerUtils.setNumberPickerTextColor(hourPicker, ResourceUtils.getColor(context, R.color.color_text_dark));
        NumberPickerUtils.setNumberPickerDividerColor(minutePicker, ResourceUtils.getColor(context, R.color.color_transparent));
        NumberPickerUtils.setNumberPickerTextColor(minutePicker, ResourceUtils.getColor(context, R.color.color_text_dark));
    }

    /**
     * 弹出日期时间选择器
     */
    public Dialog dateTimePickDialog() {
        // The context is later cast to Activity to get the display height, so it must be an
        // Activity.
        View view = View.inflate(context, R.layout.dialog_date_time_picker, null);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        timeView = (TextView) view.findViewById(R.id.tv_time);

        datePicker = (NumberPicker) view.findViewById(R.id.datepicker);
        hourPicker = (NumberPicker) view.findViewById(R.id.hourpicker);
        minutePicker = (NumberPicker) view.findViewById(R.id.minuteicker);

        //设置不被弹出软键盘
        datePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        //初始化选择器
        initPicker();

        dialog = new Dialog(context, R.style.dialog_bottom_full);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Runs after initPicker so that the header text and calendar reflect the default selection
        // before any change.
        onDateChanged();

        return dialog;
    }

    public void onDateChanged() {
        // Starts from baseTimeMillis (now plus 0 to 2 days) and overwrites the hour and minute;
        // Date.setHours rolls an hour of 24 or more into the following day.
        calendar = Calendar.getInstance();

        //根据小时分钟選擇，如果大于24小时 加一天
        calendar.setTime(new Date(baseTimeMillis));
        Date setDatetime = calendar.getTime();
        setDatetime.setHours(Integer.parseInt(hourText));
        setDatetime.setMinutes(Integer.parseInt(minuteText));
        calendar.setTime(setDatetime);

        // Both bounds are taken from the clock at this moment, so a valid selection can become
        // invalid while the dialog stays open.
        if (calendar.getTimeInMillis() > System.currentTimeMillis() + 1800000 && calendar.getTimeInMillis() <= System.currentTimeMillis() + 604800000) {//预约超过半小时且小于一周内

            SimpleDateFormat dateFomat = new SimpleDateFormat("yyyy-MM-dd");
            // Folds an hour of 24 or more back into 0–23 and switches the selection to tomorrow.
            // calendar already holds the rolled-over date, so the formatted date part matches.
            if (!hourText.isEmpty() && !(Integer.parseInt(hourText) < 24)) {
                hourText = (Integer.parseInt(hourText) - 24) + "";
                datePicker.setValue(1);
                baseTimeMillis = System.currentTimeMillis() + 86400000;//第二天
                dateText = dayLabels[1];
            }
            // The text is the yyyy-MM-dd date, a space, the unpadded hour, a colon and the
            // two-digit minute label, so 9:30 appears as "9:30".
            selectedTime = dateFomat.format(calendar.getTime()) + " " + hourText + ":" + minuteText;
            timeView.setText(selectedTime);
        } else {
            // selectedTime keeps its last valid value when the selection falls outside the window.
            timeView.setText("请预约半小时以后的有效时间");
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int viewID = picker.getId();
        if (viewID == R.id.datepicker) {
            // Offset in days from the current clock; with newVal at most 2, the int product stays
            // within range (172,800,000).
            baseTimeMillis = (System.currentTimeMillis() + newVal * 24 * 3600 * 1000);
            dateText = dayLabels[newVal];
            onDateChanged();
        } else if (viewID == R.id.hourpicker) {
            hourText = newVal + "";
            onDateChanged();
        } else if (viewID == R.id.minuteicker) {
            minuteText = minuteValues[newVal];
            onDateChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Cancel dismisses before notifying, so the listener sees the dialog already closed.
        if (viewId == R.id.tv_cancel) {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        } else if (viewId == R.id.tv_confirm) {
            // Checks the window again at click time rather than relying on the last onDateChanged
            // result.
            if (calendar.getTimeInMillis() > System.currentTimeMillis() + 1800000 && calendar.getTimeInMillis() <= System.currentTimeMillis() + 604800000) {//预约超过半小时且小于一周内
                if (targetView != null) {
                    targetView.setText(selectedTime);
                }
                if (timePickListener != null) {
                    timePickListener.onPick(selectedTime);
                }
                dialog.dismiss();
            } else {
                // A confirm outside the window leaves the dialog open.
                Toast.makeText(context, "请预约半小时以后的有效时间", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setOnTimePickListener(OnTimePickListener onTimePickListener) {
        timePickListener = onTimePickListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        cancelListener = onCancelListener;
    }

    /**
     * Both are optional; each stays null unless set through its setter and is checked before use.
     */
    OnTimePickListener timePickListener;
    OnCancelListener cancelListener;
}
