/*
 * View contract for the bill screen: beyond DriverActivityView, it only has to accept a list of
 * bill sections to show.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.bill;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BillBean;

import java.util.List;

public interface BillView extends DriverActivityView {
    void setAdapter(List<BillBean> billBeans);
}
