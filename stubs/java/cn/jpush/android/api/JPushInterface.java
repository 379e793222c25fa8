/* Stand-in for the JPush SDK (cn.jpush): only the switch the app calls; no push service runs here. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Set by stopPush; the push stand-in is to deliver nothing while it is set. */
    static boolean stopped;

    public static void stopPush(Context context) {
        stopped = true;
    }
}
