package com.zalnonix.utils;

/**
 * Strings and dimensions from the application's resources (context from ResourceUtils.init).
 */
public class DimenUtils {

    public static String getString(int stringRes) {
        return ResourceUtils.getContext().getString(stringRes);
    }

    /**
     * The dimension in pixels, as a float.
     */
    public static float getDimens(int dimenRes) {
        return ResourceUtils.getContext().getResources().getDimension(dimenRes);
    }
}
