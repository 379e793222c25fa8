/*
 * Joins the driver activity view with the permission result callbacks and adds nothing of its own.
 */
package com.quaralix.czddsjdj.citylocation.locationmap;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface SelectLocationMapActivityView extends DriverActivityView, FcPermissionsCallbacks {

}
