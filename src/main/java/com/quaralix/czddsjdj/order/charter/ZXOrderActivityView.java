/*
 * View contract for the order screen: base order view, permission callbacks, and the launching
 * order.
 */
package com.quaralix.czddsjdj.order.charter;

import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.base.BaseOrderView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface ZXOrderActivityView extends BaseOrderView, FcPermissionsCallbacks {

    TakeOrderBean getOrderBean();
}
