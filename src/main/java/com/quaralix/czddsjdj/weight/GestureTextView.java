package com.quaralix.czddsjdj.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A TextView that reports swipes (up, down, left, right) to its GestureListener. Taps still reach
 * its click listener.
 */
public class GestureTextView extends AppCompatTextView {

    public interface GestureListener {
        void onDown();

        void onUp();

        void onLeft();

        void onRight();
    }

    private GestureListener gestureListener;
    private final GestureDetector detector;
    private final int minSwipe;

    public GestureTextView(Context context) {
        this(context, null);
    }

    public GestureTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GestureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minSwipe = ViewConfiguration.get(context).getScaledTouchSlop();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return e1 != null && onSwipe(e2.getX() - e1.getX(), e2.getY() - e1.getY());
            }
        });
    }

    public void setOnGestureCallback(GestureListener listener) {
        this.gestureListener = listener;
    }

    /**
     * The longer axis of the move decides the direction; moves shorter than the touch slop are no
     * swipe.
     */
    private boolean onSwipe(float dx, float dy) {
        if (gestureListener == null || Math.max(Math.abs(dx), Math.abs(dy)) < minSwipe) {
            return false;
        }
        if (Math.abs(dy) > Math.abs(dx)) {
            if (dy < 0) {
                gestureListener.onUp();
            } else {
                gestureListener.onDown();
            }
        } else {
            if (dx < 0) {
                gestureListener.onLeft();
            } else {
                gestureListener.onRight();
            }
        }
        return true;
    }

    /**
     * A release that ends a swipe reaches the TextView as a cancel, so the swipe is not also a
     * click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean swiped = detector.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP;
        if (swiped) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
