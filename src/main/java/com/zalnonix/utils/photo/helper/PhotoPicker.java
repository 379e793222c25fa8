package com.zalnonix.utils.photo.helper;

import com.zalnonix.utils.photo.take.TakePhoto;

/**
 * Starts a camera or gallery pick on a TakePhoto.
 */
public class PhotoPicker {

    /**
     * Takes a photo into path. No crop step follows: the photo is used as the camera returns it.
     */
    public static void onPickFromCaptureWithCrop(TakePhoto takePhoto, String path) {
        takePhoto.onPickFromCapture(path);
    }

    public static void onPickFromGallery(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();
    }
}
