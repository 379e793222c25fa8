package com.zalnonix.utils.takephoto.model;

import com.zalnonix.utils.photo.model.PhotoResult;

import java.io.File;

/**
 * The result handed to a TakePhoto listener.
 */
public class TakeResult extends PhotoResult {

    public TakeResult(File image) {
        super(image);
    }
}
