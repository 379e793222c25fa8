/*
 * Dialog base that turns off the window title in every constructor; requestWindowFeature must run
 * before a content view is set, so it follows super directly.
 */
package com.quaralix.czddsjdj.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Base of SureDialog and TextEditDialog: a plain dialog without a title, so that the subclasses can
 * set their content view from their constructors.
 */
public class BaseDialog2 extends Dialog {

    public BaseDialog2(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Also records the activity as owner, so getOwnerActivity returns it.
     */
    public BaseDialog2(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setOwnerActivity(activity);
    }

    /**
     * Delegates to the themed constructor, then sets how far the window behind is dimmed, from 0
     * (none) to 1 (fully dark).
     */
    public BaseDialog2(Context context, float dimAmount, int themeResId) {
        this(context, themeResId);
        if (getWindow() != null) {
            getWindow().setDimAmount(dimAmount);
        }
    }
}
