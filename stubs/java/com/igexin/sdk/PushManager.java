/* Stand-in for the Getui SDK (com.igexin): only the switch the app calls; no push service runs here. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    /** Set by turnOffPush; the push stand-in is to deliver nothing while it is set. */
    boolean turnedOff;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void turnOffPush(Context context) {
        turnedOff = true;
    }
}
