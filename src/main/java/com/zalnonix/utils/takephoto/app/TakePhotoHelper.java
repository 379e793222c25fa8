package com.zalnonix.utils.takephoto.app;

import com.zalnonix.utils.photo.take.TakePhoto;

/**
 * Another name for TakePhoto, with its listener as TakeListener.
 */
public interface TakePhotoHelper extends TakePhoto {

    interface TakeListener extends TakePhoto.TakeResultListener {
    }
}
