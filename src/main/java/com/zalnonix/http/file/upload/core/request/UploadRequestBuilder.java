/*
 * Collects the optional pre-processor and hands it to a new UploadRequest; without setPreProcessor
 * the request sends the file unchanged.
 */
package com.zalnonix.http.file.upload.core.request;

import com.zalnonix.http.file.upload.core.processor.ImageCompressProcessor;

/**
 * Builds an {@link UploadRequest}.
 */
public class UploadRequestBuilder {
    /**
     * Null until set, which build passes on as is.
     */
    private ImageCompressProcessor preProcessor;

    public UploadRequestBuilder setPreProcessor(ImageCompressProcessor preProcessor) {
        this.preProcessor = preProcessor;
        return this;
    }

    public UploadRequest build() {
        return new UploadRequest(preProcessor);
    }
}
