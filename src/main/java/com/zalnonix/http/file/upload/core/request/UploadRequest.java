package com.zalnonix.http.file.upload.core.request;

import com.zalnonix.http.file.upload.core.processor.ImageCompressProcessor;

/**
 * Options of one upload, built by {@link UploadRequestBuilder}.
 */
public class UploadRequest {
    private final ImageCompressProcessor preProcessor;

    UploadRequest(ImageCompressProcessor preProcessor) {
        this.preProcessor = preProcessor;
    }

    /**
     * Applied to the file before it is sent; null sends the file as it is.
     */
    public ImageCompressProcessor getPreProcessor() {
        return preProcessor;
    }
}
