/*
 * Carries the login answer as four strings with getters and no setters, so after parsing the
 * values are read but never changed through this class.
 */
package com.quaralix.czddsjdj.login.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * Login answer: the ids and keys the app stores for later requests.
 */
public class TokenBean extends BaseBean {
    private String loginId;
    private String appType;
    private String token;
    private String secret;

    public String getLoginId() {
        return loginId;
    }

    public String getAppType() {
        return appType;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * Prints all four fields in declaration order.
     */
    @Override
    public String toString() {
        return "TokenBean{" +
                "loginId='" + loginId + '\'' +
                ", appType='" + appType + '\'' +
                ", token='" + token + '\'' +
                ", secret='" + secret + '\'' +
                '}';
    }
}
