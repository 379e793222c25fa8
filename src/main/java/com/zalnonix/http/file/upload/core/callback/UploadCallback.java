package com.zalnonix.http.file.upload.core.callback;

import com.zalnonix.http.file.upload.core.UploadTask;

/**
 * End of an upload, called on the main thread.
 */
public interface UploadCallback<T> {
    void onError(UploadTask task, int errCode, String msg);

    void onSuccess(UploadTask task, T data);
}
