/*
 * Runs one file download on the thread DownloadManager starts. It opens the URL with the login
 * headers and streams the body into the target file. Progress, success and failure are posted to
 * the main thread through one handler. A status other than 200 reports failure with the status as
 * the code. An I/O error deletes the partly written file and reports code -1. A null callback or
 * listener is skipped.
 */
package com.zalnonix.http.client.file.download;

import android.os.Handler;
import android.os.Looper;

import com.zalnonix.http.HttpManager;
import com.zalnonix.http.client.file.download.listener.DownloadCallback;
import com.zalnonix.http.client.file.download.listener.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download over HTTP(S): runs on a background thread, reports on the main thread.
 */
public class DownloadTask implements Runnable {

    /**
     * What identifies the download.
     */
    public static class FileDownloadInfo {
        private final String id;

        FileDownloadInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private final FileDownloadInfo info;
    private final String url;
    private final File target;
    private final DownloadCallback callback;
    private final DownloadProgressListener progressListener;
    /**
     * The handler is bound to the main looper, so posted callbacks run on the main thread
     * whichever thread builds the task.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadTask(FileDownloadInfo info, String url, File target, DownloadCallback callback,
                 DownloadProgressListener progressListener) {
        this.info = info;
        this.url = url;
        this.target = target;
        this.callback = callback;
        this.progressListener = progressListener;
    }

    public FileDownloadInfo getFileDownloadInfo() {
        return info;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            HttpManager.addAuthHeaders(conn);
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                fail(status, "HTTP " + status);
                return;
            }
            // This is -1 when the server sends no length, and it is passed unchanged to each
            // progress report.
            long total = conn.getContentLengthLong();
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long current = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    out.write(chunk, 0, n);
                    current += n;
                    // The lambda needs a final copy, because the post runs later, when current may
                    // already have moved on.
                    final long done = current;
                    if (progressListener != null) {
                        mainHandler.post(() -> progressListener.onProgress(this, done, total));
                    }
                }
            }
            if (callback != null) {
                mainHandler.post(() -> callback.onDownloadSucc(this, target));
            }
        } catch (IOException e) {
            // Removes the partial file, so a failed download leaves nothing at the target path.
            target.delete();
            // getMessage may be null; String.valueOf turns that into the text "null".
            fail(-1, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(int code, String msg) {
        if (callback != null) {
            mainHandler.post(() -> callback.onDownloadFailed(this, code, msg));
        }
    }
}
