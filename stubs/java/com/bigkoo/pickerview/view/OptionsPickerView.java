/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a bottom dialog with one wheel of options. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with 取消 and 确定 above the wheel; 确定 reports the option's index (the other two indexes
 * are 0) and closes. Options show getPickerViewText() when they implement IPickerViewData,
 * toString() otherwise.
 */
public class OptionsPickerView<T> extends Dialog {

    private final OnOptionsSelectListener listener;
    private final int textSizeSp;
    private final int selectOption;
    private final int cancelColor;
    private final int submitColor;
    private final int textColorCenter;
    private final int backgroundColor;
    private final List<T> options = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int textSizeSp, int selectOption,
                             int cancelColor, int submitColor, int textColorCenter, int backgroundColor) {
        super(context);
        this.listener = listener;
        this.textSizeSp = textSizeSp;
        this.selectOption = selectOption;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.textColorCenter = textColorCenter;
        this.backgroundColor = backgroundColor;
    }

    public void setPicker(List<T> options) {
        this.options.clear();
        if (options != null) {
            this.options.addAll(options);
        }
        if (wheel != null) {
            fillWheel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        final Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", cancelColor, Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = barButton("确定", submitColor, Gravity.END | Gravity.CENTER_VERTICAL);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Text colour and size take effect here only from Android Q, where NumberPicker gained
        // these setters; Android-PickerView draws its own wheel and applies both settings on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColorCenter);
            wheel.setTextSize(textSizeSp * context.getResources().getDisplayMetrics().scaledDensity);
        }
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        fillWheel();
        if (selectOption >= 0 && selectOption < options.size()) {
            wheel.setValue(selectOption);
        }
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(Color.alpha(backgroundColor) / 255f);
        }
    }

    private void onSubmit(View v) {
        if (listener != null && !options.isEmpty()) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
        dismiss();
    }

    private void fillWheel() {
        String[] texts = new String[Math.max(1, options.size())];
        texts[0] = "";
        for (int i = 0; i < options.size(); i++) {
            T option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText()
                    : String.valueOf(option);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }

    private TextView barButton(String text, int color, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(17);
        button.setTextColor(color);
        button.setGravity(gravity);
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }
}
