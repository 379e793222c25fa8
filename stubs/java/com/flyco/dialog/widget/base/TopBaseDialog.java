/* Stand-in for FlycoDialog (com.flyco.dialog): a full-width dialog at the top of the screen. */
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

/**
 * showAnim plays when the dialog shows; a non-null dismissAnim plays before it goes.
 */
public abstract class TopBaseDialog<T extends TopBaseDialog<T>> extends BaseDialog<T> {

    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;

    public TopBaseDialog(Context context) {
        super(context);
        widthScale(1f);
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            if (showAnim != null) {
                showAnim.playOn(window.getDecorView(), null);
            }
        }
    }

    @Override
    public void dismiss() {
        Window window = getWindow();
        if (dismissAnim == null || window == null || !isShowing()) {
            super.dismiss();
            return;
        }
        dismissAnim.playOn(window.getDecorView(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                TopBaseDialog.super.dismiss();
            }
        });
    }
}
