/*
 * Runs one upload on the thread HttpUploader starts. The request's pre-processor may first swap
 * the file path. The multipart head (form fields, then the file part) and the tail are built in
 * memory and sent around the streamed file at a fixed total length. Progress and view visibility
 * are posted to the main thread and dropped once the listener reports isCollected. A non-200
 * status gives failure with that status. A server code other than 200 gives failure with that code
 * and msg. Any exception gives -1; otherwise it succeeds with the parsed envelope.
 */
package com.zalnonix.http.file.upload.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.zalnonix.http.HttpManager;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.http.file.upload.core.callback.UploadCallback;
import com.zalnonix.http.file.upload.core.listener.UploadProgressListener;
import com.zalnonix.http.file.upload.core.request.UploadRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One multipart upload. The answer is parsed with fastjson, so an object in "data" arrives as a
 * fastjson JSONObject (its toString() is JSON).
 */
public class UploadTask implements Runnable {
    private final int id;
    private final UploadProgressListener progressListener;
    private final Map<String, String> params;
    private final String fileName;
    private final String filePath;
    private final String contentType;
    private final String url;
    private final UploadCallback<HttpResponse> callback;
    private final UploadRequest request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UploadTask(int id, UploadProgressListener progressListener, Map<String, String> params,
               String fileName, String filePath, String contentType, String url,
               UploadCallback<HttpResponse> callback, UploadRequest request) {
        this.id = id;
        this.progressListener = progressListener;
        this.params = params;
        this.fileName = fileName;
        this.filePath = filePath;
        this.contentType = contentType;
        this.url = url;
        this.callback = callback;
        this.request = request;
    }

    public int getId() {
        return id;
    }

    @Override
    public void run() {
        // Posted before any work, so the view shows even when the upload fails at once; each
        // finish call posts GONE.
        showProgressView(View.VISIBLE);
        HttpURLConnection conn = null;
        try {
            String path = filePath;
            // The pre-processor may return a different path to send, but the part's filename still
            // comes from fileName.
            if (request != null && request.getPreProcessor() != null) {
                path = request.getPreProcessor().process(filePath);
            }
            File file = new File(path);
            // A time-based boundary separates the parts, and with a trailing "--" it closes the
            // body.
            String boundary = "----upload" + System.currentTimeMillis();
            StringBuilder head = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    head.append("--").append(boundary).append("\r\n")
                            .append("Content-Disposition: form-data; name=\"").append(param.getKey()).append("\"\r\n\r\n")
                            .append(param.getValue()).append("\r\n");
                }
            }
            // Guessed from the sent file's name, for example image/jpeg for .jpg; unknown
            // extensions fall back to application/octet-stream.
            String partType = URLConnection.guessContentTypeFromName(file.getName());
            head.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"file\"; filename=\"")
                    .append(new File(fileName).getName()).append("\"\r\n")
                    .append("Content-Type: ").append(partType != null ? partType : "application/octet-stream")
                    .append("\r\n\r\n");
            byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
            byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
            // Exact body size that the fixed-length mode needs. The head is measured after UTF-8
            // encoding, because non-ASCII field values take several bytes per character. For
            // example, a 1000-byte head, a 50000-byte file and a 40-byte tail give 51040.
            long total = headBytes.length + file.length() + tailBytes.length;

            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Streams the body without buffering all of it; writing a byte count other than total
            // makes the request fail.
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", contentType + "; boundary=" + boundary);
            HttpManager.addAuthHeaders(conn);
            try (OutputStream out = conn.getOutputStream(); InputStream in = new FileInputStream(file)) {
                out.write(headBytes);
                long sent = headBytes.length;
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    out.write(chunk, 0, n);
                    sent += n;
                    // The head counts as sent before the first chunk. For example, 26040 sent of
                    // 51040 gives 2604000 / 51040 = 51 percent, computed in long before the cast.
                    reportProgress((int) (100 * sent / total));
                }
                out.write(tailBytes);
                reportProgress(100);
            }
            int status = conn.getResponseCode();
            // readAnswer reads the error stream for statuses of 400 and up, so an error body can
            // still be parsed; when there is no body it throws, which leads to code -1.
            String answer = HttpManager.readAnswer(conn);
            // SupportNonPublicField lets fastjson set HttpResponse's private fields, which have no
            // setters.
            HttpResponse response = JSON.parseObject(answer, HttpResponse.class, Feature.SupportNonPublicField);
            if (status != HttpURLConnection.HTTP_OK || response == null) {
                finish(false, status, "HTTP " + status, null);
            } else if (response.getCode() != 200) {
                finish(false, response.getCode(), response.getMsg(), null);
            } else {
                finish(true, 0, null, response);
            }
        } catch (Exception e) {
            finish(false, -1, String.valueOf(e.getMessage()), null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void reportProgress(int percent) {
        if (progressListener == null) return;
        mainHandler.post(() -> {
            // Checked when the post runs rather than when it is queued, so updates already queued
            // are dropped once the listener reports collected.
            if (!progressListener.isCollected()) {
                progressListener.setProgress(percent);
            }
        });
    }

    private void showProgressView(int visibility) {
        if (progressListener == null) return;
        mainHandler.post(() -> {
            if (!progressListener.isCollected()) {
                progressListener.setVisibility(visibility);
            }
        });
    }

    /**
     * GONE and the callback go through the same main-thread handler in order, so the view is
     * hidden before onSuccess or onError runs.
     */
    private void finish(boolean success, int code, String msg, HttpResponse response) {
        showProgressView(View.GONE);
        if (callback == null) return;
        mainHandler.post(() -> {
            if (success) {
                callback.onSuccess(this, response);
            } else {
                callback.onError(this, code, msg);
            }
        });
    }
}
