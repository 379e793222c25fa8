/*
 * Receives DateTimePicker's formatted selection once confirm passes its 30-minute-to-7-day check.
 */
package com.zalnonix.ui.dialog.picker;

/**
 * 完成选择
 */
public interface OnTimePickListener {
    void onPick(String selectTime);
}
