/*
 * Wraps one permission in a PermissionRequest, starts it on the activity straight away and returns
 * it. The caller must keep the returned object so it can pass the system's later answer to it,
 * since only that object matches its own request code.
 */
package com.zalnonix.utils.permission.helper;

import android.Manifest;
import android.app.Activity;

import com.zalnonix.utils.permission.PermissionRequest;
import com.zalnonix.utils.permission.impl.OnPermissionDeniedListener;
import com.zalnonix.utils.permission.impl.OnPermissionGrantedListener;

/**
 * Camera (request code 1111) and storage (1113) permission requests. The returned request gets
 * the screen's onRequestPermissionsResult for its code.
 */
public class PermissionUtils {

    public static PermissionRequest checkCameraPermission(Activity activity, OnPermissionGrantedListener granted,
                                                          OnPermissionDeniedListener denied) {
        return request(activity, 1111, Manifest.permission.CAMERA, granted, denied);
    }

    public static PermissionRequest checkStoragePermission(Activity activity, OnPermissionGrantedListener granted,
                                                           OnPermissionDeniedListener denied) {
        return request(activity, 1113, Manifest.permission.WRITE_EXTERNAL_STORAGE, granted, denied);
    }

    private static PermissionRequest request(Activity activity, int requestCode, String perm,
                                             OnPermissionGrantedListener granted, OnPermissionDeniedListener denied) {
        PermissionRequest request = new PermissionRequest(requestCode, new String[]{perm}, granted, denied);
        // This runs before the method returns, so when the permission is already held, the granted
        // listener fires synchronously with a one-element list, before the caller has the request.
        request.request(activity);
        return request;
    }
}
