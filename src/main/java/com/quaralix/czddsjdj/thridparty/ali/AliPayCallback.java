package com.quaralix.czddsjdj.thridparty.ali;

/**
 * Outcome of an Alipay payment.
 */
public interface AliPayCallback {
    void paySuccess();

    void payFailure(String resultCode, String resultMessage);
}
