/*
 * Holds the service state after login on two levels: the big type on the outer bean and the
 * service type on the nested item, both plain ints read through getters.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * The service the driver is signed up for after login: bigType -1 means none.
 */
public class MemberLoginBean extends BaseBean {
    private int bigType;
    /**
     * Not created here, so it is null unless the answer contains it.
     */
    private MemberLoginItemBean memberLoginItemBean;

    public int getBigType() {
        return bigType;
    }

    public MemberLoginItemBean getMemberLoginItemBean() {
        return memberLoginItemBean;
    }

    @Override
    public String toString() {
        return "MemberLoginBean{" +
                "bigType=" + bigType +
                ", memberLoginItemBean=" + memberLoginItemBean +
                '}';
    }

    public static class MemberLoginItemBean extends BaseBean {
        private int serviceType;

        public int getServiceType() {
            return serviceType;
        }

        @Override
        public String toString() {
            return "MemberLoginItemBean{" +
                    "serviceType=" + serviceType +
                    '}';
        }
    }
}
