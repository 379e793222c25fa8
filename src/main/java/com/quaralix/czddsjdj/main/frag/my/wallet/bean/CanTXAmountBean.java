/*
 * Carries a single double amount, tagged by @ParamName as "txAmount", with a getter, a setter and
 * a toString that prints it.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class CanTXAmountBean extends BaseBean {
    @ParamName(value = "txAmount")
    private double txAmount;

    public CanTXAmountBean(double txAmount) {
        this.txAmount = txAmount;
    }

    public void setTxAmount(double txAmount) {
        this.txAmount = txAmount;
    }

    public double getTxAmount() {
        return txAmount;
    }

    @Override
    public String toString() {
        return "CanTXAmountBean{" +
                "txAmount=" + txAmount +
                '}';
    }
}
