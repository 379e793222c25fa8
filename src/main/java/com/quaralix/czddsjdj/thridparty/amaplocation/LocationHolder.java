package com.quaralix.czddsjdj.thridparty.amaplocation;

import com.amap.api.location.AMapLocation;
import com.zalnonix.utils.sp.SpHelper;

/**
 * The app's last accepted location fix, shared by the service, the maps and the order screens.
 * A fix with coordinates is also saved as "KEY_LAST_LATITUDE"/"KEY_LAST_LONGITUDE", where
 * LocationMap reads the camera position to open with.
 */
public class LocationHolder {

    private static final LocationHolder mIntance = new LocationHolder();

    private volatile AMapLocation mLocation;

    protected LocationHolder() {
    }

    public static LocationHolder getmIntance() {
        return mIntance;
    }

    public AMapLocation getmLocation() {
        return mLocation;
    }

    public void setmLocation(AMapLocation location) {
        mLocation = location;
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
            SpHelper.getInstance().put("KEY_LAST_LATITUDE", String.valueOf(location.getLatitude()));
            SpHelper.getInstance().put("KEY_LAST_LONGITUDE", String.valueOf(location.getLongitude()));
        }
    }
}
