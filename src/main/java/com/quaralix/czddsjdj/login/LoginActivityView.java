/*
 * Login view contract that joins the driver activity view with the permission grant and denial
 * callbacks.
 */
package com.quaralix.czddsjdj.login;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface LoginActivityView extends DriverActivityView,FcPermissionsCallbacks {
}
