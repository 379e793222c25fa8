/*
 * Response bean wrapping a list of BankListBean items, the same item type ChooseBankAdapter
 * displays, with the list field tagged by @ParamName as "bankList".
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

public class BankBean extends BaseBean{
    @ParamName(value = "bankList")
    private List<BankListBean> bankListBeans;

    public BankBean(List<BankListBean> bankListBeans) {
        this.bankListBeans = bankListBeans;
    }

    public void setBankListBeans(List<BankListBean> bankListBeans) {
        this.bankListBeans = bankListBeans;
    }

    public List<BankListBean> getBankListBeans() {
        return bankListBeans;
    }

    @Override
    public String toString() {
        return "BankBean{" +
                "bankListBeans=" + bankListBeans +
                '}';
    }
}
