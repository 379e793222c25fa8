package com.zalnonix.http.file.upload.core;

import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.http.file.upload.core.callback.UploadCallback;
import com.zalnonix.http.file.upload.core.listener.UploadProgressListener;
import com.zalnonix.http.file.upload.core.request.UploadRequest;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts file uploads (multipart POST), each on its own background thread.
 */
public class HttpUploader {
    private static HttpUploader instance;
    private final AtomicInteger nextId = new AtomicInteger(1);

    public static synchronized HttpUploader getInstance() {
        if (instance == null) {
            instance = new HttpUploader();
        }
        return instance;
    }

    /**
     * Sends {@code filePath} as the part "file" (named after {@code fileName}) plus the
     * {@code params} form fields (may be null) to {@code url}.
     *
     * @param contentType the request's content type, "multipart/form-data"
     */
    public void uploadFile(UploadProgressListener progressListener, Map<String, String> params,
                           String fileName, String filePath, String contentType, String url,
                           UploadCallback<HttpResponse> callback, UploadRequest request) {
        UploadTask task = new UploadTask(nextId.getAndIncrement(), progressListener, params, fileName,
                filePath, contentType, url, callback, request);
        new Thread(task, "upload-" + task.getId()).start();
    }
}
