package com.zalnonix.utils.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.zalnonix.utils.takephoto.app.TakePhotoHelper;
import com.zalnonix.utils.takephoto.model.PermissionParams;
import com.zalnonix.utils.takephoto.model.PermissionRequest;
import com.zalnonix.utils.takephoto.model.TakeResult;

import java.lang.reflect.Method;

/**
 * Permissions for TakePhoto calls: taking a photo needs the camera; a gallery pick needs none.
 * Requests are made from the fragment, which forwards the answer to onRequestPermissionsResult
 * and then handlePermissionsResult.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 1603;

    public enum PermissionResult {
        /** Held; the call may run. */
        GRANTED,
        /** Refused by the user. */
        DENIED,
        /** Asked for; the answer comes to onRequestPermissionsResult. */
        WAIT,
        /** The answer was to a request made elsewhere; nothing to do here. */
        OTHER
    }

    public static PermissionResult checkPermission(PermissionParams params, Method method) {
        if (!"onPickFromCapture".equals(method.getName())) {
            return PermissionResult.GRANTED;
        }
        if (ContextCompat.checkSelfPermission(params.getFragment().getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            return PermissionResult.GRANTED;
        }
        params.getFragment().requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        return PermissionResult.WAIT;
    }

    public static PermissionResult onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return PermissionResult.OTHER;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return PermissionResult.DENIED;
            }
        }
        return grantResults.length > 0 ? PermissionResult.GRANTED : PermissionResult.DENIED;
    }

    /**
     * GRANTED: makes the waiting call. DENIED: tells the listener the photo failed.
     */
    public static void handlePermissionsResult(Activity activity, PermissionResult result,
                                               PermissionRequest request, TakePhotoHelper.TakeListener listener) {
        if (result == PermissionResult.GRANTED && request != null) {
            try {
                request.invoke();
            } catch (Throwable t) {
                listener.takeFail(new TakeResult(null), t.getMessage());
            }
        } else if (result == PermissionResult.DENIED) {
            listener.takeFail(new TakeResult(null), "没有相机权限");
        }
    }
}
