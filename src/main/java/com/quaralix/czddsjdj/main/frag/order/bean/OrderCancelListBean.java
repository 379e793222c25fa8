/*
 * Wraps a list of OrderCancelBean entries, tagged with the cancelList key even though the field
 * and accessors are named orderCancelBeans.
 */
package com.quaralix.czddsjdj.main.frag.order.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

/**
 * 类描述：订单取消列表
 */
public class OrderCancelListBean extends BaseBean {

    public OrderCancelListBean() {
    }
    @ParamName("cancelList")
    private List<OrderCancelBean> orderCancelBeans;
    public OrderCancelListBean(List<OrderCancelBean> orderCancelBeans) {
        this.orderCancelBeans = orderCancelBeans;
    }

    /**
     * Stores the caller's list reference without copying, so both sides see later changes; a null
     * list prints as orderCancelBeans=null in toString.
     */
    public void setOrderCancelBeans(List<OrderCancelBean> orderCancelBeans) {
        this.orderCancelBeans = orderCancelBeans;
    }

    public List<OrderCancelBean> getOrderCancelBeans() {
        return orderCancelBeans;
    }

    @Override
    public String toString() {
        return "OrderCancelListBean{" +
                "orderCancelBeans=" + orderCancelBeans +
                '}';
    }
}
