/*
 * Read-only balance holder; nothing in the class assigns the field, so a new instance reports 0.0.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * The driver's wallet balance in yuan.
 */
public class BalanceBean extends BaseBean {
    private double balance;

    public double getBalance() {
        return balance;
    }

    @Override
    public String toString() {
        return "BalanceBean{" +
                "balance=" + balance +
                '}';
    }
}
