package com.quaralix.czddsjdj.wxapi;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a WeChat Pay result code (0 paid, -1 failed, -2 cancelled) to the screens waiting for it.
 * Screens listen for a broadcast whose action is the name of this class or of WxPayHelper, with
 * the code in extra "KEY_WX_PAY_RESULT_CODE".
 */
public class WxPayResultHandler {

    private WxPayResultHandler() {
    }

    public static void sendResult(Context context, int resultCode) {
        context.sendBroadcast(new Intent(WxPayResultHandler.class.getName()).putExtra("KEY_WX_PAY_RESULT_CODE", resultCode));
        context.sendBroadcast(new Intent(WxPayHelper.class.getName()).putExtra("KEY_WX_PAY_RESULT_CODE", resultCode));
    }
}
