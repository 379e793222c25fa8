/* Stand-in for AndroidUtilCode (com.blankj.utilcode): long toasts. */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows the text at once; call on the main thread. */
    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }

    /** May be called from any thread: the toast is posted to the main thread. */
    public static void showLongSafe(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showLong(text);
            }
        });
    }
}
