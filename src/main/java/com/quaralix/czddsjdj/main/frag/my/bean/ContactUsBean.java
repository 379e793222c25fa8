package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * Customer service contact: the phone number to call.
 */
public class ContactUsBean extends BaseBean {
    private String phone;

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "ContactUsBean{" +
                "phone='" + phone + '\'' +
                '}';
    }
}
