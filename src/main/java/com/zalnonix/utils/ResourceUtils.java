package com.zalnonix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Colors, drawables and strings from resources. The one-argument forms use the application
 * context handed to init, which the Application calls in onCreate.
 */
public class ResourceUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The application context given to init, for the other utils that take no context.
     */
    public static Context getContext() {
        return appContext;
    }

    public static int getColor(int colorRes) {
        return getColor(appContext, colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(appContext, drawableRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }
}
