package com.zalnonix.http.client.file.download;

import com.zalnonix.http.client.file.download.listener.DownloadCallback;
import com.zalnonix.http.client.file.download.listener.DownloadProgressListener;

import java.io.File;

/**
 * Starts file downloads, each on its own background thread.
 */
public class DownloadManager {
    private static DownloadManager instance;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Downloads {@code url} into {@code dir/fileName}.
     *
     * @param priority thread priority of the download (1-10)
     * @param tag      id of the download, see {@link DownloadTask#getFileDownloadInfo()}
     */
    public void downloadFile(int priority, String tag, String url, String dir, String fileName,
                             DownloadCallback callback, DownloadProgressListener progressListener) {
        DownloadTask task = new DownloadTask(new DownloadTask.FileDownloadInfo(tag), url,
                new File(dir, fileName), callback, progressListener);
        Thread thread = new Thread(task, "download-" + fileName);
        thread.setPriority(priority);
        thread.start();
    }
}
