package com.quaralix.czddsjdj.thridparty.amaplocation.navi.route;

import com.amap.api.services.route.DriveRouteResult;
import com.zalnonix.utils.LogUtils;

/**
 * Receives the result of a {@link DriveRouteSearcher} search; 1000 is success. The default only
 * logs, callers override and call super first.
 */
public class DriveRouteListener {

    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        LogUtils.i("onDriveRouteSearched:" + errorCode);
    }
}
