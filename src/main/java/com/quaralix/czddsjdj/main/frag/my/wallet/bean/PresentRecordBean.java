package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One withdrawal in the record list: amount in yuan, when it was asked for, its state (0 提现中,
 * 1 提现成功, 2 提现失败) and the id that opens its detail.
 */
public class PresentRecordBean extends BaseBean {
    private int recordId;
    private double amount;
    private String createTime;
    private int state;

    public int getRecordId() {
        return recordId;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "PresentRecordBean{" +
                "recordId=" + recordId +
                ", amount=" + amount +
                ", createTime='" + createTime + '\'' +
                ", state=" + state +
                '}';
    }
}
