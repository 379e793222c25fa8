/* Stand-in for Tiny (com.zxy.tiny): result of a bitmap compression. */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {

    /** On failure bitmap is null and t says why. */
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
