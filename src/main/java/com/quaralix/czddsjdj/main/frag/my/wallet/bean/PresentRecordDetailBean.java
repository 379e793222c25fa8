/*
 * Read-only detail of one withdrawal; no setter or constructor assigns fields, so a new instance
 * holds zeros and nulls.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * Detail of one withdrawal: amount and fee in yuan, the bank and card number, times in
 * milliseconds, and status (0 待审核, 1 审核通过, 2 审核未通过, 3 已提现, 4 打款中, 5 打款失败).
 */
public class PresentRecordDetailBean extends BaseBean {
    private double amount;
    /**
     * Kept apart from amount; the class does not subtract or add it.
     */
    private double poundage;
    private String bankName;
    private String bankNo;
    /**
     * Stored as a long, so it fits a Date constructor directly.
     */
    private long createTime;
    private long updateTime;
    /**
     * A new instance reads 0, the first status listed above, until filled.
     */
    private int status;

    public double getAmount() {
        return amount;
    }

    public double getPoundage() {
        return poundage;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "PresentRecordDetailBean{" +
                "amount=" + amount +
                ", poundage=" + poundage +
                ", bankName='" + bankName + '\'' +
                ", bankNo='" + bankNo + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", status=" + status +
                '}';
    }
}
