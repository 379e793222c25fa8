/* Stand-in for AndroidUtilCode (com.blankj.utilcode): fluent builder over the design library's Snackbar. */
package com.blankj.utilcode.util;

import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * with(view) starts a builder; show() shows it and remembers it, so dismiss() hides the last one.
 */
public final class SnackbarUtils {

    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;

    private static WeakReference<Snackbar> last;

    private final View view;
    private CharSequence message = "";
    private int messageColor;
    private boolean hasMessageColor;
    private int duration = Snackbar.LENGTH_SHORT;
    private CharSequence actionText;
    private int actionTextColor;
    private View.OnClickListener actionListener;

    private SnackbarUtils(View view) {
        this.view = view;
    }

    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public SnackbarUtils setMessageColor(int color) {
        this.messageColor = color;
        this.hasMessageColor = true;
        return this;
    }

    public SnackbarUtils setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarUtils setAction(CharSequence text, int color, View.OnClickListener listener) {
        this.actionText = text;
        this.actionTextColor = color;
        this.actionListener = listener;
        return this;
    }

    public void show() {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (hasMessageColor) {
            View content = ((ViewGroup) snackbar.getView()).getChildAt(0);
            if (content instanceof SnackbarContentLayout) {
                ((SnackbarContentLayout) content).getMessageView().setTextColor(messageColor);
            }
        }
        if (actionText != null) {
            snackbar.setAction(actionText, actionListener);
            snackbar.setActionTextColor(actionTextColor);
        }
        snackbar.show();
        last = new WeakReference<>(snackbar);
    }

    /** Hides the snackbar shown last, if any. */
    public static void dismiss() {
        Snackbar snackbar = last == null ? null : last.get();
        if (snackbar != null) {
            snackbar.dismiss();
        }
        last = null;
    }
}
