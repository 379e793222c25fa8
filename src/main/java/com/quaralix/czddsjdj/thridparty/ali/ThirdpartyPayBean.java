package com.quaralix.czddsjdj.thridparty.ali;

import com.zalnonix.ui.bean.BaseBean;

/**
 * Payment order returned by the server for an online payment: the order text for Alipay and the
 * order text for WeChat Pay.
 */
public class ThirdpartyPayBean extends BaseBean {
    private String aliPayContent;
    private String weChatPayContent;

    public String getAliPayContent() {
        return aliPayContent;
    }

    public String getWeChatPayContent() {
        return weChatPayContent;
    }

    @Override
    public String toString() {
        return "ThirdpartyPayBean{" +
                "aliPayContent='" + aliPayContent + '\'' +
                ", weChatPayContent='" + weChatPayContent + '\'' +
                '}';
    }
}
