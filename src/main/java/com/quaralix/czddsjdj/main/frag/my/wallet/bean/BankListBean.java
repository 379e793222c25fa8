package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.zalnonix.ui.bean.BaseBean;

import java.io.Serializable;

/**
 * A bank that withdrawals can go to; bankBin is the address of its logo. Serializable, so the
 * chosen bank travels in a Bundle.
 */
public class BankListBean extends BaseBean implements Serializable {
    private int id;
    private String bankName;
    private String bankBin;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankBin() {
        return bankBin;
    }

    @Override
    public String toString() {
        return "BankListBean{" +
                "id=" + id +
                ", bankName='" + bankName + '\'' +
                ", bankBin='" + bankBin + '\'' +
                '}';
    }
}
