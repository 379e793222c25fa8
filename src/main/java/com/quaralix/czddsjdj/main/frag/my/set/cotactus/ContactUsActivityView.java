/*
 * Combines the driver activity view with permission callbacks, both implemented by
 * ContactUsActivity.
 */
package com.quaralix.czddsjdj.main.frag.my.set.cotactus;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface ContactUsActivityView extends DriverActivityView, FcPermissionsCallbacks {
}
