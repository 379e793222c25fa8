package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

/**
 * The bills of one month, grouped by day, and the month's total.
 */
public class BillAllBean extends BaseBean {
    private List<BillBean> billBeans;
    private double allAmount;

    public List<BillBean> getBillBeans() {
        return billBeans;
    }

    public double getAllAmount() {
        return allAmount;
    }

    @Override
    public String toString() {
        return "BillAllBean{" +
                "billBeans=" + billBeans +
                ", allAmount=" + allAmount +
                '}';
    }
}
