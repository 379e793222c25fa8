package com.quaralix.czddsjdj.main.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * Online state of the driver: bigType -1 means offline, any other value is the service big type
 * the driver is online with.
 */
public class IsOnLineBean extends BaseBean {
    private int bigType;

    public int getBigType() {
        return bigType;
    }

    @Override
    public String toString() {
        return "IsOnLineBean{" +
                "bigType=" + bigType +
                '}';
    }
}
