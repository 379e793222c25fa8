/*
 * View contract for the password screen, adding the permission callbacks that its presenter's
 * permission flow relies on.
 */
package com.quaralix.czddsjdj.login.password;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface PwdActivityView extends DriverActivityView, FcPermissionsCallbacks {
}
