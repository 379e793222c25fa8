package com.zalnonix.utils.photo.model;

import java.io.File;

/**
 * A picked or taken photo: the image file on this device (null when there is none).
 */
public class PhotoResult {

    private final File image;

    public PhotoResult(File image) {
        this.image = image;
    }

    public File getImage() {
        return image;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{image=" + image + "}";
    }
}
