package com.quaralix.czddsjdj.wxapi;

import android.app.Activity;
import android.util.Log;

/*
 * Stand-in for the WeChat payment app: it is not available here, so this plain replacement never
 * pays. Every payment ends at once as cancelled (result -2, not paid), reported the way the app
 * receives WeChat results, through WxPayResultHandler.
 */
public class WxPayHelper {
    private static final String TAG = "WxPayHelper";
    private final Activity activity;

    public WxPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Logs the order text and reports the payment as cancelled: the order stays unpaid.
     */
    public void pay(String payContent) {
        Log.i(TAG, "pay (not available, not paid): " + payContent);
        WxPayResultHandler.sendResult(activity, -2);
    }
}
