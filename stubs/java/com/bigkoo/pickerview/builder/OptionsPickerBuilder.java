/* Stand-in for Android-PickerView (com.bigkoo.pickerview): settings of a one-wheel options picker. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int textSizeSp = 18;
    private int selectOption;
    private int cancelColor = 0xFF057DFF;
    private int submitColor = 0xFF057DFF;
    private int textColorCenter = 0xFF2A2A2A;
    private int backgroundColor = 0x99000000;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Text size of the options in sp. */
    public OptionsPickerBuilder setContentTextSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        return this;
    }

    /** Accepted for the callers; the platform NumberPicker offers no divider colour. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    /** The option selected at first; option2 has no wheel here (one level only). */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        this.selectOption = option1;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    /** Accepted for the callers; with one wheel there is no dependent wheel to restore. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    /** Accepted for the callers; this picker shows no labels. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /** Colour of the screen behind the picker; its alpha is how much the screen is dimmed. */
    public OptionsPickerBuilder setBackgroundId(int color) {
        this.backgroundColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, textSizeSp, selectOption, cancelColor,
                submitColor, textColorCenter, backgroundColor);
    }
}
