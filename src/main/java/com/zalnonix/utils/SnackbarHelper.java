package com.zalnonix.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Builds snackbars for the base screens; the caller shows them.
 */
public class SnackbarHelper {

    public static Snackbar LongSnackbar(View view, String msg) {
        return Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
    }
}
