/*
 * View contract for the order screen, combining driver activity behaviour with permission result
 * callbacks.
 */
package com.quaralix.czddsjdj.main.frag.cygo.createorder;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface CreateDjOrderActivityView extends DriverActivityView, FcPermissionsCallbacks {
}
