package com.zalnonix.utils.permission.floatwindow;

import android.os.Build;
import android.provider.Settings;

import com.zalnonix.utils.ResourceUtils;

/**
 * Whether the app may draw over other apps (context from ResourceUtils.init).
 */
public class PermissionUtils {

    public static boolean checkFloatWindowPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(ResourceUtils.getContext());
    }
}
