/*
 * Receives whether a customer-service phone number was found, and the number itself.
 */
package com.quaralix.czddsjdj.login.model;

/**
 * 是否获取到客服电话
 */
public interface ContactUsCallback {
    void isContactUs(boolean isHave, String phone);
}
