/*
 * Joins the driver activity view and permission callback contracts, adding one accessor for the
 * current order.
 */
package com.quaralix.czddsjdj.order.finish;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface FinishOrderActivityView extends DriverActivityView, FcPermissionsCallbacks {

    /**
     * Implementing classes decide where this order bean comes from.
     */
    TakeOrderBean getOrderBean();

}
