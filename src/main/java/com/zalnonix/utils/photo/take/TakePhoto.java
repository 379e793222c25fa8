package com.zalnonix.utils.photo.take;

import android.content.Intent;
import android.os.Bundle;

import com.zalnonix.utils.takephoto.model.TakeResult;

/**
 * Takes a photo with the camera app or picks one from the gallery and hands the image file to a
 * TakeResultListener. The host (activity or fragment) forwards onCreate, onSaveInstanceState and
 * onActivityResult. The working class is takephoto.app.TakePhotoImpl.
 */
public interface TakePhoto {

    /**
     * Opens the camera app; the photo is written as a JPEG to path.
     */
    void onPickFromCapture(String path);

    /**
     * Opens the gallery; the chosen image is copied into the app's cache folder.
     */
    void onPickFromGallery();

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TakeResult result);

        void takeFail(TakeResult result, String msg);

        void takeCancel();
    }
}
