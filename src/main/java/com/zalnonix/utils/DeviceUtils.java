package com.zalnonix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Device identity sent with the login (context from ResourceUtils.init). IMEI and IMSI need
 * READ_PHONE_STATE and are not given to ordinary apps from Android 10; they are "" when the
 * system withholds them.
 */
public class DeviceUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            return nonNull(telephony().getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI() {
        try {
            return nonNull(telephony().getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The device model, e.g. "Pixel 7".
     */
    public static String getdevice() {
        return Build.MODEL;
    }

    /**
     * The Android version, e.g. "15".
     */
    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A UUID derived from the device's ANDROID_ID, so it stays the same for this app on this
     * device.
     */
    @SuppressLint("HardwareIds")
    public static String getUuid() {
        String androidId = Settings.Secure.getString(ResourceUtils.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(nonNull(androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) ResourceUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
