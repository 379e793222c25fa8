/*
 * The contract the order screen's presenter relies on: it combines the base order view and the
 * permission callbacks with a way to fetch the current order bean.
 */
package com.quaralix.czddsjdj.order.common;

import com.quaralix.czddsjdj.order.base.BaseOrderView;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface CommonOrderActivityView extends BaseOrderView, FcPermissionsCallbacks {
    TakeOrderBean getOrderBean();
}
