package com.quaralix.czddsjdj.main.frag.my.wallet.bean;

import com.cydriver.xrecyclerview.SectionRecyclerViewAdapter;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

/**
 * One day of bills: the date, the day's total (count, in yuan) and its bill rows, which the bill
 * list shows under the day's header.
 */
public class BillBean extends BaseBean implements SectionRecyclerViewAdapter.Section<BillItemBean> {
    private String date;
    private double count;
    private List<BillItemBean> billItemBeans;

    public String getDate() {
        return date;
    }

    public double getCount() {
        return count;
    }

    @Override
    public List<BillItemBean> getChildList() {
        return billItemBeans;
    }

    @Override
    public String toString() {
        return "BillBean{" +
                "date='" + date + '\'' +
                ", count=" + count +
                ", billItemBeans=" + billItemBeans +
                '}';
    }
}
