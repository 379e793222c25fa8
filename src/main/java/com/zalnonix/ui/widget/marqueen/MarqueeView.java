/*
 * A ViewFlipper that shows one view of a MarqueeFactory at a time. Each view's clicks are routed
 * to one OnItemClickListener along with that view's factory item and position. Call
 * setMarqueeFactory after the factory has its data, then startFlipping.
 */
package com.zalnonix.ui.widget.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.zalnonix.ui.widget.marqueen.listener.OnItemClickListener;

import java.util.List;

/**
 * Vertical marquee: flips every 3 s through the views of its MarqueeFactory, each sliding up from
 * below. startFlipping, stopFlipping and isFlipping come from ViewFlipper.
 */
public class MarqueeView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * RELATIVE_TO_SELF makes the Y values multiples of the view's own height. The in-animation
     * runs from 1 to 0, so the new item rises from one height below. The out-animation runs from 0
     * to -1, so the old item leaves upward. Each slide takes 500 ms of the 3000 ms interval.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the shown items with the factory's views.
     */
    public void setMarqueeFactory(final MarqueeFactory<? extends View, ?> factory) {
        // Stops the timer and drops the previous children, so only the new factory's views are
        // flipped. The caller must call startFlipping again.
        stopFlipping();
        removeAllViews();
        List<? extends View> views = factory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            // Each listener captures its own index so that a tap reports that view's position.
            final int position = i;
            final View view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The data is fetched from the factory when the tap happens, and the
                        // listener field is read then too, so a listener set later still receives
                        // taps.
                        onItemClickListener.onItemClickListener(v, factory.getData(position), position);
                    }
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
