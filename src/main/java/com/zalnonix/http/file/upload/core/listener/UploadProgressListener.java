package com.zalnonix.http.file.upload.core.listener;

import android.view.View;

/**
 * The view that shows an upload's progress, called on the main thread.
 */
public interface UploadProgressListener {
    /**
     * @param progress percent sent, 0-100
     */
    boolean setProgress(int progress);

    /**
     * VISIBLE when the upload starts, GONE when it ends.
     */
    void setVisibility(int visibility);

    View getWrappedView();

    /**
     * True once the view is gone; no more progress is reported then.
     */
    boolean isCollected();

    int getId();
}
