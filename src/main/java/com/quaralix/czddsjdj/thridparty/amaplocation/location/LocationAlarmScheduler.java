/*
 * Keeps a location alarm running through AlarmManager. Every public method rebuilds the same
 * broadcast PendingIntent aimed at LocationAlarmReceiver, then cancels or schedules it.
 * stopLocationAlarmAndService also stops LocationService. locationAlarm arms the first alarm, and
 * locationAlarmInReceiver arms each following one 15 seconds ahead; below API 19 a single
 * repeating alarm is used instead. The AlarmManager is held for the instance's life and released
 * by destory.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.quaralix.czddsjdj.app.DrApp;
import com.zalnonix.utils.LogUtils;

public class LocationAlarmScheduler {

    private AlarmManager alarmManager;


    public LocationAlarmScheduler() {
        alarmManager = (AlarmManager) DrApp.getInstance().getSystemService(Context.ALARM_SERVICE);

    }

    /**
     * Request code 0 with the same action and class gives a PendingIntent that matches the one
     * already registered. A freshly built one is therefore enough to cancel the earlier alarm.
     */
    private PendingIntent buildAlarmIntent(Context context) {
        // Explicit: from API 26 a receiver declared in the manifest gets no implicit broadcast.
        Intent alarmIntent = new Intent(LocationAlarmReceiver.ACTION_LOCATION_ALARM).setClass(context, LocationAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    public void stopLocationAlarmAndService(Context context) {
        PendingIntent pendingIntent = buildAlarmIntent(context);
        cancel(pendingIntent);
        Intent locationServiceIntent = new Intent(context, LocationService.class);
        context.stopService(locationServiceIntent);
    }


    /**
     * Cancels before scheduling so only one alarm is set. The 15000 ms interval is used only below
     * API 19.
     */
    public void locationAlarm(Context context) {
        PendingIntent pendingIntent = buildAlarmIntent(context);
        cancel(pendingIntent);
        scheduleAlarm(pendingIntent, 1000 * 15);

    }

    public void locationAlarmInReceiver(Context context) {
        scheduleAlarmInReceiver(buildAlarmIntent(context), 1000 * 15);
    }

    public void cancelLocationAlarm(Context context) {
        PendingIntent pendingIntent = buildAlarmIntent(context);
        cancel(pendingIntent);
    }

    public void cancel(PendingIntent pendingIntent) {
        alarmManager.cancel(pendingIntent);
    }


    /**
     * On API 19 and up the alarm is one-shot at the current elapsed time, so it fires at once.
     * Below 19 it repeats on wall-clock time every interval from now, here every 15000 ms.
     */
    private void scheduleAlarm( PendingIntent pendingIntent,  long interval) {
        LogUtils.i(Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT >= 23) {
                LogUtils.i(Build.VERSION.SDK_INT);
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime(), pendingIntent);
            } else {
                if (Build.VERSION.SDK_INT >= 19) {
                    alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis(), interval, pendingIntent);
                }
            }
    }

    // schedules the next one-shot alarm; below API 19 the repeating alarm already covers this
    private void scheduleAlarmInReceiver( PendingIntent pendingIntent,  long interval) {
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + interval, pendingIntent);
            } else {
                if (Build.VERSION.SDK_INT >= 19) {
                    alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, pendingIntent);
                }
            }
    }


    /**
     * Drops the manager reference without cancelling anything, so a pending alarm still fires;
     * cancel first if it must stop.
     */
    public void destory() {
        alarmManager = null;
    }

}
