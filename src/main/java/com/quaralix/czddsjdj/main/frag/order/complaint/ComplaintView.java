package com.quaralix.czddsjdj.main.frag.order.complaint;

import com.quaralix.czddsjdj.main.frag.order.bean.ComplaintsListBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean;
import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

/**
 * Lets ComplaintViewModel read the order passed to this screen and hand the loaded complaint
 * reasons back for display as a list.
 */
public interface ComplaintView extends DriverActivityView {
    OrderDetailsBean getOrderDetails();

    void setAdapter(ComplaintsListBean complaintsListBean);
}
