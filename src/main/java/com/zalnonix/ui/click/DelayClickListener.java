/*
 * Click listener that drops repeat taps on the same view within minClickDelayTime milliseconds and
 * passes accepted taps to onSingleClick.
 */
package com.zalnonix.ui.click;

import android.view.View;

import java.util.Calendar;

/**
 * Describe: 需要防抖的点击事件
 */
public abstract class DelayClickListener implements View.OnClickListener {

    /**
     * 点击事件延时
     */
    public int minClickDelayTime = 1000;

    /**
     * Takes effect on the next tap and is not range-checked; a negative value lets every repeat
     * through.
     */
    public void setMinClickDelayTime(int minClickDelayTime) {
        this.minClickDelayTime = minClickDelayTime;
    }

    private long lastClickTime = 0;

    private int lastViewId = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int viewId = v.getId();
        // A tap on a view whose id differs from the last one fires at once and restarts the timer.
        // A repeat on the same id fires only when strictly more than minClickDelayTime ms have
        // passed since the last accepted tap. Ignored taps do not move the timer: with 1000, taps
        // at 0, 800 and 1001 fire only at 0 and 1001.
        if (lastViewId != viewId) {
            //两次点击的view不一样，直接响应并重新开始计时
            lastViewId = viewId;
            //最后一次点击的时间
            lastClickTime = currentTime;
            onSingleClick(v);
        } else {
            //两次点击的view一样，判断是否大于有效间隔
            if (currentTime - lastClickTime > minClickDelayTime) {
                //更新最后点击的时间间隔
                lastClickTime = currentTime;
                //大于有效间隔，认为是有效点击
                onSingleClick(v);
            }
        }
    }

    /**
     * 响应单击事件
     *
     * @param v 单击的view
     */
    protected abstract void onSingleClick(View v);
}
