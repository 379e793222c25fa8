package com.quaralix.czddsjdj.login.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * Answer to the "is this phone registered" check: count 1 means registered, 0 means new.
 */
public class IsRegisBean extends BaseBean {
    private int count;

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "IsRegisBean{" +
                "count=" + count +
                '}';
    }
}
