package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One bill row: when it was booked, what it was for and the amount in yuan.
 */
public class BillItemBean extends BaseBean {
    private String create_time;
    private String title;
    private double amount;

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "BillItemBean{" +
                "create_time='" + create_time + '\'' +
                ", title='" + title + '\'' +
                ", amount=" + amount +
                '}';
    }
}
