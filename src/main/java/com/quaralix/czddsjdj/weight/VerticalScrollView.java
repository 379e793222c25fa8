/*
 * ScrollView that leaves a gesture to its children whenever the total horizontal travel since the
 * finger went down exceeds the total vertical travel, and otherwise lets ScrollView decide.
 */
package com.quaralix.czddsjdj.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private float lastX;
    private float lastY;
    private float sumDx;
    private float sumDy;

    /**
     * Only the attribute constructor exists, so the view is meant to be inflated from a layout.
     */
    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sumDx = 0;
                sumDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getX();
                float eventY = ev.getY();
                // Travel accumulates as absolute steps: moves of (5, 2) then (3, 4) give sumDx 8 >
                // sumDy 6, so the gesture is not intercepted.
                sumDx += Math.abs(eventX - lastX);
                sumDy += Math.abs(eventY - lastY);
                lastX = eventX;
                lastY = eventY;
                if (sumDx > sumDy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
