package com.quaralix.czddsjdj.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat Pay's answer (WeChat opens this screen, named in WxPayHelper's request) and hands
 * its result code (0 paid, -1 failed, -2 cancelled) to the screens waiting for it. Screens listen
 * for a broadcast whose action is the name of this class or of WxPayHelper, with the code in extra
 * "KEY_WX_PAY_RESULT_CODE".
 */
public class WxPayResultHandler extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        sendResult(this, resp.errCode);
    }

    public static void sendResult(Context context, int resultCode) {
        context.sendBroadcast(new Intent(WxPayResultHandler.class.getName()).putExtra("KEY_WX_PAY_RESULT_CODE", resultCode));
        context.sendBroadcast(new Intent(WxPayHelper.class.getName()).putExtra("KEY_WX_PAY_RESULT_CODE", resultCode));
    }
}
