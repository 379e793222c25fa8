/*
 * ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically, from where it went down, by more than the device's scaled touch slop. Horizontal
 * movement is not checked, and every other case falls through to ScrollView's own interception.
 * Each constructor reads the slop from ViewConfiguration for its context.
 */
package com.quaralix.czddsjdj.weight;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ScrollInterceptScrollView extends ScrollView{
    private int downX;
    private int downY;
    /**
     * Distance in pixels a touch can move before it counts as a scroll.
     */
    private int touchSlop;

    public ScrollInterceptScrollView(Context context) {
        super(context);
        //获取手机的最小手动距离
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取手机的最小手动距离
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取手机的最小手动距离
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }


    /**
     * This constructor needs API 21 because the four-argument ScrollView constructor exists only
     * from there.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        //获取手机的最小手动距离
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }




    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the view's own scroll offset does not change the
                // measured distance.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Example: with slop 8 and a down at y=100, a move to y=109 gives 9 > 8 and the
                // gesture is intercepted, while y=108 is not.
                if (Math.abs(moveY - downY)>touchSlop ){
                    // Once true is returned, the child receives ACTION_CANCEL and the rest of the
                    // gesture goes to this ScrollView.
                    return true;
                }
                break;
        }


        return super.onInterceptTouchEvent(ev);
    }
}
