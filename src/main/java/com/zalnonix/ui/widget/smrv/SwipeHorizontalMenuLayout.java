/*
 * Lays the begin menu out just left of the layout's bounds and moves it into view by scrolling
 * this layout between 0 and -menu width. onInterceptTouchEvent takes the gesture from children
 * only after a horizontal move beyond the touch slop. onTouchEvent then scrolls by each move
 * delta, and on release it opens or closes through the base class's smooth scroll.
 */
package com.zalnonix.ui.widget.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Horizontal swipe menu: the begin menu sits left of the content, and dragging the content to
 * the right reveals it. Released past half the menu width it opens, otherwise it closes.
 */
public class SwipeHorizontalMenuLayout extends SwipeMenuLayout {

    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBeginMenu != null) {
            int width = mBeginMenu.getMeasuredWidth();
            // Placed at negative x, the menu stays off-screen at scrollX 0 and comes fully into
            // view at -width.
            mBeginMenu.layout(-width, mBeginMenu.getTop(), 0, mBeginMenu.getTop() + mBeginMenu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Below the slop, taps and vertical moves still reach the children. Past it, the
                // parent is also told not to intercept.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Resetting lastX here makes the first drag delta start from this point, so
                    // the content does not jump by the slop.
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Stops a running open or close animation so that the drag continues from the
                // current position.
                mScroller.abortAnimation();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The delta is taken from the previous event. A finger moving 30 px right lowers
                // scrollX by 30, clamped to the range -menu width..0.
                int dx = (int) (ev.getX() - lastX);
                lastX = ev.getX();
                int target = Math.max(-getBeginMenuWidth(), Math.min(0, getScrollX() - dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a 200 px menu, a release at scrollX -120 opens it (120 > 100), while a
                // release at -100 closes it. A menu of zero width always closes.
                if (getBeginMenuWidth() > 0 && -getScrollX() > getBeginMenuWidth() / 2) {
                    smoothOpenBeginMenu();
                } else {
                    smoothCloseBeginMenu();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
