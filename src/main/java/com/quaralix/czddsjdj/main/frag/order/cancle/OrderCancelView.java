package com.quaralix.czddsjdj.main.frag.order.cancle;

import com.quaralix.czddsjdj.main.frag.order.bean.OrderCancelListBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean;
import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

/**
 * Lets OrderCancelViewModel read the order passed to this screen and hand the loaded reasons back
 * for display as a list.
 */
public interface OrderCancelView extends DriverActivityView {
    OrderDetailsBean getOrderDetails();

    void setAdapter(OrderCancelListBean orderCancelListBean);
}
