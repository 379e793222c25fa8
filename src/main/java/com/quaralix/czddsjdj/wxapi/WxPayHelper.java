package com.quaralix.czddsjdj.wxapi;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays an order through WeChat Pay: the order text from the server is a JSON object of WeChat's
 * payment request fields. WeChat answers to WxPayResultHandler; a request that cannot reach WeChat
 * (not installed) has failed at once.
 */
public class WxPayHelper {
    private final Activity activity;

    public WxPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void pay(String payContent) {
        JSONObject json = JSON.parseObject(payContent);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.packageValue = json.getString("package");
        req.sign = json.getString("sign");
        req.options = new PayReq.Options();
        req.options.callbackClassName = WxPayResultHandler.class.getName();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        if (!api.sendReq(req)) {
            WxPayResultHandler.sendResult(activity, BaseResp.ErrCode.ERR_COMM);
        }
    }
}
