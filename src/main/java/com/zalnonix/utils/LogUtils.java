package com.zalnonix.utils;

import android.util.Log;

/**
 * Logcat output for the app. The tag is the calling class, and each message starts with the
 * calling method and line, so i() with no argument just marks that the caller ran.
 */
public class LogUtils {

    public static void i() {
        log(Log.INFO, "");
    }

    public static void i(Object msg) {
        log(Log.INFO, msg);
    }

    public static void d(Object msg) {
        log(Log.DEBUG, msg);
    }

    /**
     * Logs at the ASSERT level, the highest one.
     */
    public static void a(Object msg) {
        log(Log.ASSERT, msg);
    }

    private static void log(int priority, Object msg) {
        // [0] is log(), [1] the public method, [2] its caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        Log.println(priority, tag, caller.getMethodName() + "(" + caller.getLineNumber() + "): " + msg);
    }
}
