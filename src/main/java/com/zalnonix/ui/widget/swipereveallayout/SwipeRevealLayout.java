/*
 * Uses a ViewDragHelper to drag the second child horizontally between left 0 and the first child's
 * width. On release it settles to whichever end is nearer, driven frame by frame from
 * computeScroll. The open flag records the last settled state, so the listener fires once per move
 * from closed to open. close() resets that flag and moves the main layer back.
 */
package com.zalnonix.ui.widget.swipereveallayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Two children: the first is the layer behind, the second the main layer on top. Dragging the
 * main layer to the right reveals the layer behind; released past half of its width it settles
 * open (the listener is told), otherwise it settles closed.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private SwipeListener swipeListener;
    /**
     * Set only when a drag settles or close() is called. It lets onOpened fire once per opening.
     */
    private boolean open;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0 keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Moves the main layer back over the layer behind, sliding when animation is true.
     */
    public void close(boolean animation) {
        View main = getMainView();
        // Cleared even when there is no main view, so a later opening still notifies the listener.
        open = false;
        if (main == null) {
            return;
        }
        if (animation) {
            // smoothSlideViewTo returns true when movement is needed; computeScroll then keeps the
            // slide going frame by frame.
            if (dragHelper.smoothSlideViewTo(main, 0, main.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            // Aborts any settle first, then shifts the view by minus its left, putting it at 0 at
            // once.
            main.offsetLeftAndRight(-main.getLeft());
        }
    }

    private View getMainView() {
        // With fewer than two children there is no main layer, so no drag is ever captured.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getOpenOffset() {
        // The open position equals the width of the layer behind; with no children it is 0.
        return getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getMainView();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With a 240 px layer behind, a left of 300 is held at 240, and a left of -20 is held
            // at 0.
            return Math.max(0, Math.min(left, getOpenOffset()));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper take horizontal drags that start on clickable
            // children.
            return getOpenOffset();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only the position decides, not the velocity. With a 240 px layer behind, a release
            // at 130 opens (130 > 120), while a release at 120 closes.
            boolean toOpen = releasedChild.getLeft() > getOpenOffset() / 2;
            dragHelper.settleCapturedViewAt(toOpen ? getOpenOffset() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View main = getMainView();
            if (state == ViewDragHelper.STATE_IDLE && main != null) {
                // Requiring left > 0 means a zero-width layer behind never counts as open.
                boolean nowOpen = main.getLeft() > 0 && main.getLeft() >= getOpenOffset();
                if (nowOpen && !open && swipeListener != null) {
                    open = true;
                    swipeListener.onOpened(SwipeRevealLayout.this);
                }
                // Updated on every idle state, so a settle back to 0 clears the flag.
                open = nowOpen;
            }
        }
    }

    /**
     * Told when the layout has settled fully open.
     */
    public interface SwipeListener {

        void onOpened(SwipeRevealLayout view);
    }
}
