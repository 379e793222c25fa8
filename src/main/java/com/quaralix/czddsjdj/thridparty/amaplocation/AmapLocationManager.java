package com.quaralix.czddsjdj.thridparty.amaplocation;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Instance form of {@link AMapLocationHelper#startSingleLocation}. It remembers the client it last
 * started, so stopSingleLocation also stops a location begun with a null client.
 */
public class AmapLocationManager {

    private AMapLocationClient lastClient;

    public AMapLocationClient startSingleLocation(AMapLocationClient client, AMapLocationListener listener) {
        lastClient = AMapLocationHelper.startSingleLocation(client, listener);
        return lastClient;
    }

    public void stopSingleLocation(AMapLocationClient client) {
        if (client != null) {
            client.stopLocation();
        }
        if (lastClient != null && lastClient != client) {
            lastClient.stopLocation();
        }
        lastClient = null;
    }
}
