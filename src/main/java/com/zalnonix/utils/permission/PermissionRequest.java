package com.zalnonix.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zalnonix.utils.permission.impl.OnPermissionDeniedListener;
import com.zalnonix.utils.permission.impl.OnPermissionGrantedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One permission request with its own listeners (made by helper.PermissionUtils). The screen
 * hands the system's result for the request code to onRequestPermissionsResult.
 */
public class PermissionRequest {

    private final int requestCode;
    private final String[] perms;
    private final OnPermissionGrantedListener grantedListener;
    private final OnPermissionDeniedListener deniedListener;

    public PermissionRequest(int requestCode, String[] perms, OnPermissionGrantedListener grantedListener,
                             OnPermissionDeniedListener deniedListener) {
        this.requestCode = requestCode;
        this.perms = perms;
        this.grantedListener = grantedListener;
        this.deniedListener = deniedListener;
    }

    /**
     * Tells the granted listener at once when all permissions are held, otherwise asks the
     * system.
     */
    public void request(Activity activity) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
                return;
            }
        }
        grantedListener.onPermissionsGranted(requestCode, Arrays.asList(perms));
    }

    /**
     * For this request's code: the granted listener when all were granted, else the denied
     * listener with the denied ones.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                           Activity activity) {
        if (requestCode != this.requestCode) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && permissions.length > 0) {
            grantedListener.onPermissionsGranted(requestCode, Arrays.asList(permissions));
        } else {
            deniedListener.onPermissionsDenied(requestCode, denied);
        }
    }
}
