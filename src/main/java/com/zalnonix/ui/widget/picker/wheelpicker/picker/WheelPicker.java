/*
 * Builds three WheelViews in a horizontal LinearLayout and keeps their item lists within the start
 * and end dates. Any change on a wheel updates the selection, re-clamps it and rebuilds the lists
 * of the wheels to its right: a year change rebuilds months and days, a month change rebuilds
 * days. The optional OnWheelListener is told only after that. Every setter except
 * setOnWheelListener must run before the first getContentView, because the wheels read those
 * fields only when they are built.
 */
package com.zalnonix.ui.widget.picker.wheelpicker.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnonix.ui.widget.picker.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year / month / day wheels limited to a date range; the caller embeds getContentView(). Months
 * are given as Calendar.MONTH values (0-11) and read back 1-based ("01"-"12").
 */
public class WheelPicker {

    private final Activity activity;
    /**
     * Number of rows shown above and below the selected row on each wheel.
     */
    private int offset = 3;
    private WheelView.DividerConfig dividerConfig;
    private boolean useWeight = true;
    private int textColorFocus = 0xFF333333;
    private int textColorNormal = 0xFFBBBBBB;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private OnWheelListener onWheelListener;

    // Range and selection, months 1-12.
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    /**
     * Months here are 1-12; the public setters add 1 to their Calendar.MONTH argument.
     */
    private int selectedYear = 2000, selectedMonth = 1, selectedDay = 1;

    private LinearLayout contentView;
    private WheelView yearView, monthView, dayView;
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();

    /**
     * mode 0 is year / month / day, the only layout this picker has.
     */
    public WheelPicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setDividerConfig(WheelView.DividerConfig dividerConfig) {
        this.dividerConfig = dividerConfig;
    }

    /**
     * true gives the three wheels equal shares of the width; false sizes them to their text and
     * centres them.
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextColor(int focusColor, int normalColor) {
        this.textColorFocus = focusColor;
        this.textColorNormal = normalColor;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        // For example, setRangeStart(2020, 2, 15) stores a start of 15 March 2020.
        startMonth = month + 1;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month + 1;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month + 1;
        selectedDay = day;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        // Pads to two digits, so month 3 becomes "03".
        return two(selectedMonth);
    }

    public String getSelectedDay() {
        return two(selectedDay);
    }

    /**
     * Builds the wheels on the first call, from the settings made so far.
     */
    public View getContentView() {
        if (contentView == null) {
            contentView = new LinearLayout(activity);
            contentView.setOrientation(LinearLayout.HORIZONTAL);
            contentView.setGravity(Gravity.CENTER);
            // newWheel adds each wheel to contentView, so contentView has to exist first. The call
            // order also fixes the left-to-right order: year, month, day.
            yearView = newWheel(yearLabel);
            monthView = newWheel(monthLabel);
            dayView = newWheel(dayLabel);
            // Clamping first keeps the year index in range. With the defaults, 2000 - 1970 gives
            // index 30.
            clampSelection();
            for (int y = startYear; y <= endYear; y++) {
                years.add(String.valueOf(y));
            }
            yearView.setItems(years, selectedYear - startYear);
            // Months are filled before days because the day range depends on the selected month.
            fillMonths();
            fillDays();
            yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    selectedYear = startYear + index;
                    // A new year can narrow the month range. For a range starting 15 March 2020,
                    // moving from January 2021 to 2020 clamps the month to 03 and the days to
                    // 15-31.
                    fillMonths();
                    fillDays();
                    if (onWheelListener != null) {
                        onWheelListener.onYearWheeled(index, years.get(index));
                    }
                }
            });
            monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // Month items are zero-padded numbers, so parsing "08" gives 8.
                    selectedMonth = Integer.parseInt(months.get(index));
                    fillDays();
                    if (onWheelListener != null) {
                        onWheelListener.onMonthWheeled(index, months.get(index));
                    }
                }
            });
            dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    selectedDay = Integer.parseInt(days.get(index));
                    if (onWheelListener != null) {
                        onWheelListener.onDayWheeled(index, days.get(index));
                    }
                }
            });
        }
        return contentView;
    }

    private WheelView newWheel(String label) {
        WheelView wheelView = new WheelView(activity);
        wheelView.setOffset(offset);
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setTextColor(textColorFocus, textColorNormal);
        wheelView.setLabel(label);
        LinearLayout.LayoutParams lp = useWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.addView(wheelView, lp);
        return wheelView;
    }

    /**
     * The order matters: the month bounds depend on the year, and the day bounds depend on both
     * the year and the month.
     */
    private void clampSelection() {
        selectedYear = Math.max(startYear, Math.min(selectedYear, endYear));
        selectedMonth = Math.max(firstMonth(), Math.min(selectedMonth, lastMonth()));
        selectedDay = Math.max(firstDay(), Math.min(selectedDay, lastDay()));
    }

    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? endMonth : 12;
    }

    /**
     * Days are limited from below only in the start month of the start year; every other month
     * starts at 1.
     */
    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        // The calendar is cleared and set to the 1st so that getActualMaximum returns that month's
        // length, 29 for February 2024. In the end month the result is further capped at endDay.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, max) : max;
    }

    private void fillMonths() {
        clampSelection();
        months.clear();
        for (int m = firstMonth(); m <= lastMonth(); m++) {
            months.add(two(m));
        }
        // The index is relative to the first listed month: month 05 with a first month of 03 gives
        // index 2. A copy is passed, so later clears of months do not change the list the wheel
        // draws from.
        monthView.setItems(new ArrayList<>(months), selectedMonth - firstMonth());
    }

    private void fillDays() {
        clampSelection();
        days.clear();
        for (int d = firstDay(); d <= lastDay(); d++) {
            days.add(two(d));
        }
        dayView.setItems(new ArrayList<>(days), selectedDay - firstDay());
    }

    private static String two(int value) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Each method receives the index in the wheel's current list and its text. It is called after
     * the picker has updated its selection and rebuilt the dependent wheels.
     */
    public interface OnWheelListener {

        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
