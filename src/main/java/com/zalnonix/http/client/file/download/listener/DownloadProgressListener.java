package com.zalnonix.http.client.file.download.listener;

import com.zalnonix.http.client.file.download.DownloadTask;

/**
 * Bytes received so far, called on the main thread; total is -1 when the server sends no length.
 */
public interface DownloadProgressListener {
    void onProgress(DownloadTask request, long current, long total);
}
