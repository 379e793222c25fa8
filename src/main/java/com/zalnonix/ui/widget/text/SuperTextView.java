/*
 * Builds a settings-style row on a RelativeLayout: a dark left label pinned left, a light grey
 * right label, and an end container on the right edge that holds an optional icon and an optional
 * switch, all centred vertically. The constructor reads the four attributes, adds default padding
 * and background only when none were set, and then adds the children. The right label is
 * positioned by rules that name the left label's and the end container's generated ids. The switch
 * is created lazily by ensureSwitch, either from the attribute or on the first switch setter, and
 * is reused after that.
 */
package com.zalnonix.ui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnonix.ui.R;

/**
 * A settings-style row: the left text (android:text), the right text (sRightTextString), then an
 * optional right icon (sRightIconRes, e.g. an arrow) and an optional switch (sShowSwitch; it is
 * also added on first use of the switch setters).
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftTextView;
    private final TextView rightTextView;
    private final LinearLayout endLayout;
    private SwitchCompat switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attribute values are copied into locals before recycle, because the TypedArray must
        // not be read once it is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        CharSequence leftText = ta.getText(R.styleable.SuperTextView_android_text);
        CharSequence rightText = ta.getText(R.styleable.SuperTextView_sRightTextString);
        Drawable rightIcon = ta.getDrawable(R.styleable.SuperTextView_sRightIconRes);
        boolean showSwitch = ta.getBoolean(R.styleable.SuperTextView_sShowSwitch, false);
        ta.recycle();

        // The default applies only when both side paddings are zero, and it also sets top and
        // bottom padding to 0. For example, at density 2.0 each side becomes 30 px.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), 0, dp(15), 0);
        }
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }

        leftTextView = newText(leftText, 0xFF333333);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftLp);

        // The container needs an id because the right label's LEFT_OF rule refers to it, and
        // RelativeLayout rules can only name views that have ids.
        endLayout = new LinearLayout(context);
        endLayout.setId(View.generateViewId());
        endLayout.setOrientation(LinearLayout.HORIZONTAL);
        endLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams endLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        endLp.addRule(ALIGN_PARENT_RIGHT);
        endLp.addRule(CENTER_VERTICAL);
        addView(endLayout, endLp);
        // The icon is added before any switch, so when both are present the icon sits to the left
        // of the switch, 8 dp apart.
        if (rightIcon != null) {
            ImageView rightIconView = new ImageView(context);
            rightIconView.setImageDrawable(rightIcon);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            iconLp.leftMargin = dp(8);
            endLayout.addView(rightIconView, iconLp);
        }
        if (showSwitch) {
            ensureSwitch();
        }

        // RIGHT_OF and LEFT_OF confine this single-line label to the space between the left label
        // and the end container, with a 10 dp gap after the left label.
        rightTextView = newText(rightText, 0xFF999999);
        rightTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(LEFT_OF, endLayout.getId());
        rightLp.addRule(RIGHT_OF, leftTextView.getId());
        rightLp.addRule(CENTER_VERTICAL);
        rightLp.leftMargin = dp(10);
        addView(rightTextView, rightLp);
    }

    /**
     * Each label gets a generated id so that layout rules can reference it, along with a fixed 15
     * sp size and single-line mode.
     */
    private TextView newText(CharSequence text, int color) {
        TextView tv = new TextView(getContext());
        tv.setId(View.generateViewId());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setSingleLine(true);
        return tv;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating. For
     * example, 15 dp at density 1.5 gives 22.5 + 0.5 = 23.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Idempotent. The first call appends the switch to the end container after any icon, and later
     * calls return that same instance.
     */
    private SwitchCompat ensureSwitch() {
        if (switchView == null) {
            switchView = new SwitchCompat(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(8);
            endLayout.addView(switchView, lp);
        }
        return switchView;
    }

    public void setRightString(CharSequence text) {
        rightTextView.setText(text);
    }

    public CharSequence getRightString() {
        return rightTextView.getText();
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * CompoundButton calls the checked-change listener only when the state actually changes and a
     * listener is already attached. Setting the state before attaching a listener therefore
     * reports nothing.
     */
    public void setSwitchIsChecked(boolean checked) {
        ensureSwitch().setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        ensureSwitch().setOnCheckedChangeListener(listener);
    }

    /**
     * A tap anywhere on the row goes to the listener.
     */
    public void setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        // This occupies the view's single OnClickListener slot, so it replaces any click listener
        // set earlier and makes the row clickable. A null listener leaves a clickable row that
        // does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(SuperTextView.this);
                }
            }
        });
    }

    public interface OnSuperTextViewClickListener {

        void onClick(SuperTextView superTextView);
    }
}
