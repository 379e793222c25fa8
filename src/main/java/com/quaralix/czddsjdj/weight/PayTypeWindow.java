/*
 * Bottom popup offering three payment layouts, configured through PayTypeBuilder and created by
 * its build(). The constructor inflates pop_pay_type, copies the builder's texts, colors and
 * ye-layout visibility onto the views, and wires each layout and the cancel icon to its optional
 * listener. show() dims the host activity's window to alpha 0.8 and places the popup at the bottom
 * of the given view's window. Any dismissal restores alpha 1 through the dismiss listener. The
 * builder stays referenced, so its activity is used for every dimming call.
 */
package com.quaralix.czddsjdj.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

/**
 * 选择支付方式
 */
public class PayTypeWindow {
    /**
     * Created once in the constructor; show and dismiss check it for null before use.
     */
    private PopupWindow popupWindow;

    private ImageView cancelIcon;
    private TextView titleText;
    private TextView moneyText;
    private TextView contentTipText;
    private RelativeLayout yePayLayout;
    private RelativeLayout wxPayLayout;
    private RelativeLayout zhbPayLayout;

    /**
     * Copies of the builder's listeners, taken in bindListeners; the click handlers call these
     * copies.
     */
    private View.OnClickListener cancelListener;
    private WxPayListener wxPayListener;
    private YePayListener yePayListener;
    private ZhbPayListener zhbPayListener;
    /**
     * Kept after construction only for its activity and listeners; texts and colors were applied
     * once in bindViews, so changing the builder later does not update the popup.
     */
    private PayTypeBuilder builder;

    public interface YePayListener{
        void onClick();
    }

    public interface WxPayListener{
        void onClick();
    }

    public interface ZhbPayListener{
        void onClick();
    }

    /**
     * Each setter returns the builder for chaining; strings left null and colors left 0 keep
     * whatever the layout defines.
     */
    public static class PayTypeBuilder{
        private Activity activity;
        //标题
        private String title;
        /**
         * A color of 0 means "not set", so fully transparent 0 cannot be applied to the title; the
         * same holds for the money and tip colors.
         */
        private int titleColor;
        //金额
        private String money;
        private int moneyColor;
        //提示
        private String contentTip;
        private int contentTipColor;
        //余额是否显示
        private boolean yeViewVisible;
        //失去焦点后是否消失
        private boolean outsideTouchable;
        //监听事件
        private View.OnClickListener cancelListener;
        private WxPayListener wxPayListener;
        private YePayListener yePayListener;
        private ZhbPayListener zhbPayListener;
        public PayTypeBuilder(Activity activity){
            this.activity = activity;
        }

        public PayTypeBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        public PayTypeBuilder setTitleTextColor(int titleColor){
            this.titleColor = titleColor;
            return this;
        }

        public PayTypeBuilder setMoney(String money){
            this.money = money;
            return this;
        }

        public PayTypeBuilder setContentTipTextColor(int contentTipColor) {
            this.contentTipColor = contentTipColor;
            return this;
        }

        public PayTypeBuilder setContentTip(String contentTip){
            this.contentTip = contentTip;
            return this;
        }

        public PayTypeBuilder setMoneyTextColor(int moneyColor) {
            this.moneyColor = moneyColor;
            return this;
        }

        public PayTypeBuilder setYEViewIsShow(boolean yeViewVisible) {
            this.yeViewVisible = yeViewVisible;
            return this;
        }

        public PayTypeBuilder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public PayTypeBuilder setYePayListener(YePayListener yePayListener){
            this.yePayListener = yePayListener;
            return this;
        }

        public PayTypeBuilder setWXPayListener(WxPayListener wxPayListener){
            this.wxPayListener = wxPayListener;
            return this;
        }

        public PayTypeBuilder setZHBPayListener(ZhbPayListener zhbPayListener){
            this.zhbPayListener = zhbPayListener;
            return this;
        }

        /**
         * Each call inflates a new, separate popup from the builder's current state.
         */
        public PayTypeWindow build(){
            return new PayTypeWindow(this);
        }

    }

    private PayTypeWindow(PayTypeBuilder builder)  {
        this.builder = builder;
        View popView = View.inflate(builder.activity, R.layout.pop_pay_type, null);
        // Full screen width, and height sized to the inflated layout.
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // A transparent background so only the inflated layout shows.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable, so the popup takes key input while shown, and the back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Views must be looked up before bindListeners attaches handlers to them.
        bindViews(popupWindow.getContentView());
        bindListeners();
    }

    private void bindViews(View view){
        cancelIcon = view.findViewById(R.id.iv_cancel);
        titleText = view.findViewById(R.id.title);
        moneyText = view.findViewById(R.id.tv_money);
        contentTipText = view.findViewById(R.id.tv_content_tip);
        yePayLayout = view.findViewById(R.id.rl_pay_ye);
        wxPayLayout = view.findViewById(R.id.rl_pay_wx);
        zhbPayLayout = view.findViewById(R.id.rl_pay_zfb);

        // A null string leaves the layout's own text.
        setTextIfPresent(titleText , builder.title);
        setTextIfPresent(moneyText , builder.money);
        setTextIfPresent(contentTipText , builder.contentTip);

        setTextColorIfPresent(titleText , builder.titleColor);
        setTextColorIfPresent(moneyText , builder.moneyColor);
        setTextColorIfPresent(contentTipText , builder.contentTipColor);

        setVisibleIf(yePayLayout , builder.yeViewVisible);
    }

    private void bindListeners(){
        cancelListener = builder.cancelListener;
        yePayListener = builder.yePayListener;
        wxPayListener = builder.wxPayListener;
        zhbPayListener = builder.zhbPayListener;
        // Runs on every dismissal, including the back key and outside touches, so the dimming from
        // show() is always undone.
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The cancel click handler is installed only when the builder had a cancel listener; that
        // listener runs before the popup closes.
        if(builder.cancelListener !=null){
            cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onClick(v);
                    dismiss();
                }
            });
        }
        // With a cancel listener, a click on the cancel icon calls it and then dismisses the popup.
        // Without one, any touch on the icon, including the initial down, dismisses the popup.
        cancelIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(cancelListener == null){
                    dismiss();
                }
                // Returning false lets the event continue to the click listener above.
                return false;
            }
        });
        yePayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the popup is dismissed whether or not it is set. The
                // wx and zhb layouts below follow the same pattern.
                if(builder.yePayListener !=null){
                    yePayListener.onClick();
                    dismiss();
                }
                dismiss();
            }
        });
        wxPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(builder.wxPayListener !=null){
                    wxPayListener.onClick();
                    dismiss();
                }
                dismiss();
            }
        });
        zhbPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(builder.zhbPayListener !=null){
                    zhbPayListener.onClick();
                    dismiss();
                }
                dismiss();
            }
        });
    }

    /**
     * A missing view or a null string is skipped, so a layout lacking one of the ids does not
     * crash binding.
     */
    private void setTextIfPresent(TextView textView , String str){
        if(textView != null){
            if(str != null){
                textView.setText(str);
            }
        }
    }

    /**
     * Skips a missing view, and a color of 0 (unset).
     */
    private void setTextColorIfPresent(TextView textView , int color){
        if(textView != null){
            if(color != 0){
                textView.setTextColor(color);
            }
        }
    }

    /**
     * A null view is ignored; false hides the view with GONE, so it takes no space.
     */
    private void setVisibleIf(View view , boolean isShow){
        if(view != null){
            if(isShow){
                view.setVisibility(View.VISIBLE);
            }else{
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Changes the alpha of the whole activity window; any exception is printed and the alpha is
     * left unchanged.
     */
    public void  backgroundAlpha(float bgAlpha)
    {
        try {
            WindowManager.LayoutParams lp = builder.activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            builder.activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

    public void show(View view) {
        if(popupWindow != null){
            // The activity is dimmed before the popup appears; the dismiss listener sets it back
            // to 1.
            backgroundAlpha(0.8f);
            popupWindow.showAtLocation(view, Gravity.BOTTOM , 0 , 0);
        }
    }
}
