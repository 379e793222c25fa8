package com.quaralix.czddsjdj.main.frag.cygo.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * The driver's licence application: its review status, when it was submitted, and the applicant.
 */
public class DriverLicenseInfoBean extends BaseBean {
    private int status;
    private String createTime;
    private String phone;
    private String realName;

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    @Override
    public String toString() {
        return "DriverLicenseInfoBean{" +
                "status=" + status +
                ", createTime='" + createTime + '\'' +
                ", phone='" + phone + '\'' +
                ", realName='" + realName + '\'' +
                '}';
    }

    /**
     * Review status codes (0 待审核, 1 审核通过, 2 审核未通过), the same codes the withdrawal
     * review uses.
     */
    public static class LicenseStatus {
        public static final int PENDING = 0;
        public static final int PASSED = 1;
        public static final int REJECTED = 2;
    }
}
