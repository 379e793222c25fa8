package com.zalnonix.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for screens that implement FcPermissionsCallbacks. The screen forwards its
 * onRequestPermissionsResult here, and the outcome comes back through the callbacks.
 * PermissionHelper is another name for this class.
 */
public class PermissionUtils {

    /**
     * Already held: onPermissionsGranted is called at once. Otherwise the system asks; when the
     * user has turned the request down before, the rationale is shown first (positive button
     * asks, negative reports the permissions as denied).
     */
    public static void requestPermissions(final Activity activity, String rationale, int positiveRes,
                                          int negativeRes, final int requestCode, final String... perms) {
        if (hasPermissions(activity, perms)) {
            if (activity instanceof FcPermissionsCallbacks) {
                ((FcPermissionsCallbacks) activity).onPermissionsGranted(requestCode, Arrays.asList(perms));
            }
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveRes, (dialog, which) ->
                        ActivityCompat.requestPermissions(activity, perms, requestCode))
                .setNegativeButton(negativeRes, (dialog, which) -> {
                    if (activity instanceof FcPermissionsCallbacks) {
                        ((FcPermissionsCallbacks) activity).onPermissionsDenied(requestCode, Arrays.asList(perms));
                    }
                })
                .show();
    }

    /**
     * Splits the result and calls the receiver's onPermissionsGranted with the granted ones
     * and onPermissionsDenied with the denied ones (each only when not empty).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!(receiver instanceof FcPermissionsCallbacks)) {
            return;
        }
        FcPermissionsCallbacks callbacks = (FcPermissionsCallbacks) receiver;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * When one of the denied permissions can no longer be asked for ("don't ask again"), shows
     * the rationale with a button to the app's system settings and a negative button that runs
     * negativeListener, and returns true. Otherwise shows nothing and returns false.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale,
                                                              int positiveRes, int negativeRes,
                                                              DialogInterface.OnClickListener negativeListener,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setCancelable(false)
                        .setPositiveButton(positiveRes, (dialog, which) -> activity.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(negativeRes, negativeListener)
                        .show();
                return true;
            }
        }
        return false;
    }

    private static boolean hasPermissions(Activity activity, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
