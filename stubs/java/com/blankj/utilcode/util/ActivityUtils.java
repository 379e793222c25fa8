/* Stand-in for AndroidUtilCode (com.blankj.utilcode): the activity on top of the app's stack. */
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The most recently created or resumed activity that is not destroyed, or null when there is
     * none.
     */
    public static Activity getTopActivity() {
        return Utils.ACTIVITIES.isEmpty() ? null : Utils.ACTIVITIES.getLast();
    }
}
