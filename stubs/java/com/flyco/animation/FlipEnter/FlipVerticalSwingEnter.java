/* Stand-in for FlycoAnimation (com.flyco.animation): flips the view in around its horizontal axis. */
package com.flyco.animation.FlipEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FlipVerticalSwingEnter extends BaseAnimatorSet {

    public FlipVerticalSwingEnter() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", 90, -15, 15, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.25f, 0.5f, 0.75f, 1));
    }
}
