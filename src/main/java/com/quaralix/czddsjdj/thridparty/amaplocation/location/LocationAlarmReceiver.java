/*
 * Keeps the location service running by alarm: each matching broadcast starts LocationService and
 * has LocationAlarmScheduler arm the next alarm.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnonix.utils.LogUtils;

/**
 * Receives the location alarm of {@link LocationAlarmScheduler}: (re)starts LocationService and
 * arms the next alarm 15 s ahead.
 */
public class LocationAlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_LOCATION_ALARM = "com.quaralix.czddsjdj.ACTION_LOCATION_ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, and the next alarm is not armed.
        if (intent == null || !ACTION_LOCATION_ALARM.equals(intent.getAction())) return;
        LogUtils.i("onReceive:" + ACTION_LOCATION_ALARM);
        context.startService(new Intent(context, LocationService.class));
        new LocationAlarmScheduler().locationAlarmInReceiver(context);
    }
}
