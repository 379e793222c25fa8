/*
 * View contract the bank list view model uses to pass the fetched banks to the screen.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.choosebank;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BankListBean;

import java.util.List;

/**
 * 类描述：选择银行
 */
public interface ChooseBankView extends DriverActivityView {

    void setRecyclerData(List<BankListBean> bankListBeans);
}
