package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android 15.8.40), of just the
 * members the app calls. The served SDK cannot run here: without the Alipay app it calls Alipay's
 * servers (mobilegw.alipay.com) and needs Apache HTTP classes that Android no longer has. There is
 * no Alipay app, so no order is paid: every payment answers as the SDK does when the user cancels.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
