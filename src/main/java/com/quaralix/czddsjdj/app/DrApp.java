/*
 * Starts shared libraries, storage paths and push at process start, and holds process-wide state
 * in static fields: the instance, start time, current order, online flag and a distance flag. None
 * of this is persisted, so a restarted process begins again from null, zero or false.
 */
package com.quaralix.czddsjdj.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.sp.SpHelper;

import cn.jpush.android.api.JPushInterface;

/**
 * The driver app's Application: the process-wide context, and the state that screens and services
 * share while the app runs (online state, the order in service).
 */
public class DrApp extends Application {

    private static DrApp instance;
    private static long appStartMillis;
    private static int currentOrderId;
    private static int currentOrderBigType;
    private static boolean isOnline;
    private static boolean needCalDistanceInService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so anything they reach through getInstance gets this
        // object rather than null.
        instance = this;
        Utils.init(this);
        ResourceUtils.init(this);
        SpHelper.init(this);
        AppStorage.init(this);
        // Taken after storage and library setup, so it marks when that setup finished.
        appStartMillis = System.currentTimeMillis();
        JPushInterface.init(this);
    }

    public static DrApp getInstance() {
        return instance;
    }

    public static long getAppStartMillis() {
        return appStartMillis;
    }

    /**
     * Remembers the order in service, 0 when there is none.
     */
    public static void setCurrentOrderId(int id, int serviceType) {
        currentOrderId = id;
        currentOrderBigType = serviceType;
    }

    public static int getCurrentOrderId() {
        return currentOrderId;
    }

    public static int getCurrentOrderBigType() {
        return currentOrderBigType;
    }

    public static void setIsOnline(boolean online) {
        isOnline = online;
    }

    public static boolean isOnline() {
        return isOnline;
    }

    public static void setNeedCalDistanceInService(boolean need) {
        needCalDistanceInService = need;
    }

    public static boolean isNeedCalDistanceInService() {
        return needCalDistanceInService;
    }
}
