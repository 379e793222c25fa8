/* Stand-in for FlycoAnimation (com.flyco.animation): an animation played on a dialog's view. */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet;

    /** Fills animatorSet with the animators for the view. */
    public abstract void setAnimation(View view);

    /** Plays the animation on the view; the listener, if any, hears its end. */
    public void playOn(View view, Animator.AnimatorListener listener) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
