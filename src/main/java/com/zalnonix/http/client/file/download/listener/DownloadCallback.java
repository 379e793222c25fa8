package com.zalnonix.http.client.file.download.listener;

import com.zalnonix.http.client.file.download.DownloadTask;

import java.io.File;

/**
 * End of a download, called on the main thread.
 */
public interface DownloadCallback {
    void onDownloadFailed(DownloadTask request, int code, String msg);

    void onDownloadSucc(DownloadTask request, File response);
}
