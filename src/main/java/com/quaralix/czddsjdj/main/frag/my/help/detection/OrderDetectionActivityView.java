/*
 * Combines the driver screen's view contract with the permission grant and deny callbacks that the
 * detection activity must implement.
 */
package com.quaralix.czddsjdj.main.frag.my.help.detection;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface OrderDetectionActivityView extends DriverActivityView, FcPermissionsCallbacks{
}
