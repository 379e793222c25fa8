/*
 * Notified by DateTimePicker after its cancel button has dismissed the dialog.
 */
package com.zalnonix.ui.dialog.picker;

/**
 * 取消选择
 */
public interface OnCancelListener {
    void onCancel();
}
