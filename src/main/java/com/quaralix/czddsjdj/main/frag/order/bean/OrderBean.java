package com.quaralix.czddsjdj.main.frag.order.bean;

import com.cydriver.xrecyclerview.SectionRecyclerViewAdapter;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

/**
 * One day of the driver's trips: the date header and the orders of that day, which the trip list
 * shows under the header.
 */
public class OrderBean extends BaseBean implements SectionRecyclerViewAdapter.Section<OrderItemBean> {
    private String date;
    private List<OrderItemBean> orderItemBeans;

    public String getDate() {
        return date;
    }

    public List<OrderItemBean> getOrderItemBeans() {
        return orderItemBeans;
    }

    @Override
    public List<OrderItemBean> getChildList() {
        return orderItemBeans;
    }

    @Override
    public String toString() {
        return "OrderBean{" +
                "date='" + date + '\'' +
                ", orderItemBeans=" + orderItemBeans +
                '}';
    }
}
