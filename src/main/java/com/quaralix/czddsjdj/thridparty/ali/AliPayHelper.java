package com.quaralix.czddsjdj.thridparty.ali;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through Alipay: the order text from the server goes to Alipay's PayTask, and its
 * answer reaches the callback on the main thread (resultStatus 9000 is paid).
 */
public class AliPayHelper {
    private final Activity activity;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void payV2(final String orderInfo, final AliPayCallback callback) {
        // PayTask waits for Alipay's answer, so it runs off the main thread.
        new Thread(() -> {
            final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                if ("9000".equals(result.get("resultStatus"))) {
                    callback.paySuccess();
                } else {
                    callback.payFailure(result.get("resultStatus"), result.get("memo"));
                }
            });
        }).start();
    }
}
