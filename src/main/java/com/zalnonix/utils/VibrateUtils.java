package com.zalnonix.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibration patterns (needs the VIBRATE permission).
 */
public class VibrateUtils {

    /**
     * Vibrates by pattern (off/on durations in ms, starting with a pause); repeat is the index
     * in the pattern to loop back to, -1 for once.
     */
    @SuppressWarnings("deprecation")
    public static void vibrate(Context context, long[] pattern, int repeat) {
        vibrator(context).vibrate(pattern, repeat);
    }

    /**
     * Stops the vibration.
     */
    public static void virateCancle(Context context) {
        vibrator(context).cancel();
    }

    private static Vibrator vibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
