package com.zalnonix.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Screen state and waking the screen (needs the WAKE_LOCK permission).
 */
public class PowerManagerUtil {

    private static final PowerManagerUtil INSTANCE = new PowerManagerUtil();

    public static PowerManagerUtil getInstance() {
        return INSTANCE;
    }

    private PowerManagerUtil() {
    }

    public boolean isScreenOn(Context context) {
        return powerManager(context).isInteractive();
    }

    /**
     * Turns the screen on and keeps it on for 10 seconds.
     */
    @SuppressWarnings("deprecation")
    public void wakeUpScreen(Context context) {
        PowerManager.WakeLock wakeLock = powerManager(context).newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "zalnonix:wakeUpScreen");
        wakeLock.acquire(10 * 1000L);
    }

    private PowerManager powerManager(Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
}
