/* Stand-in for FlycoDialog (com.flyco.dialog): an alert with title, content and 1-3 buttons. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Buttons are laid out left to right in the order of btnText; button i runs listener i of
 * setOnBtnClickL, and a button without listener just dismisses. Settings take effect on the next
 * show.
 */
public class MaterialDialog extends BaseDialog<MaterialDialog> {

    private String title = "";
    private String content = "";
    private boolean titleShow = true;
    private int contentGravity = Gravity.CENTER_VERTICAL | Gravity.START;
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    private TextView titleView;
    private TextView contentView;
    private LinearLayout buttonRow;

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog title(String title) {
        this.title = title;
        return this;
    }

    public MaterialDialog isTitleShow(boolean show) {
        this.titleShow = show;
        return this;
    }

    public MaterialDialog content(String content) {
        this.content = content;
        return this;
    }

    public MaterialDialog contentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    /** 1 to 3 buttons. */
    public MaterialDialog btnNum(int btnNum) {
        this.btnNum = Math.max(1, Math.min(3, btnNum));
        return this;
    }

    /** Texts of the buttons from the left; missing ones keep their defaults. */
    public MaterialDialog btnText(String... texts) {
        System.arraycopy(texts, 0, btnTexts, 0, Math.min(texts.length, btnTexts.length));
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public View onCreateView() {
        int pad = dp(20);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        root.setBackground(bg);

        titleView = new TextView(mContext);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView);

        contentView = new TextView(mContext);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        buttonRow = new LinearLayout(mContext);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.END);
        root.addView(buttonRow, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        titleView.setText(title);
        titleView.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        contentView.setText(content);
        contentView.setGravity(contentGravity);
        buttonRow.removeAllViews();
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView button = new TextView(mContext);
            button.setText(btnTexts[i]);
            button.setTextSize(15);
            button.setTextColor(Color.parseColor("#468ED0"));
            button.setGravity(Gravity.CENTER);
            button.setPadding(dp(12), dp(12), dp(12), dp(12));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(index);
                }
            });
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onButtonClick(int index) {
        if (index < listeners.length && listeners[index] != null) {
            listeners[index].onBtnClick();
        } else {
            dismiss();
        }
    }

    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
