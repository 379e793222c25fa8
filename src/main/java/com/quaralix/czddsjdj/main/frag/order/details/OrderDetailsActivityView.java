package com.quaralix.czddsjdj.main.frag.order.details;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

/*
 * *************************
 *
 * view Activity相关的 回调接口
 *
 * *************************
 */
public interface OrderDetailsActivityView extends DriverActivityView,FcPermissionsCallbacks {

}
