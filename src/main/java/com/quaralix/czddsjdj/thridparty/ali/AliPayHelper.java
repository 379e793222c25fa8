package com.quaralix.czddsjdj.thridparty.ali;

import android.app.Activity;
import android.util.Log;

/*
 * Stand-in for the Alipay payment app: it is not available here, so this plain replacement never
 * pays. Every payment ends at once as cancelled (not paid) through the app's callback.
 */
public class AliPayHelper {
    private static final String TAG = "AliPayHelper";

    /**
     * The real helper opens the payment app from this activity; the stand-in has nothing to open.
     */
    public AliPayHelper(Activity activity) {
    }

    /**
     * Logs the order text and answers payFailure: the order stays unpaid.
     */
    public void payV2(String orderInfo, AliPayCallback callback) {
        Log.i(TAG, "pay (not available, not paid): " + orderInfo);
        callback.payFailure("cancel", "支付宝不可用，未支付");
    }
}
