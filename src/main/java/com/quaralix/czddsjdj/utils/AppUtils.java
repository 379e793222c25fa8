package com.quaralix.czddsjdj.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.main.frag.my.set.appupdate.AppInfo;

/**
 * Facts about the installed app.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * Version name and code of the installed app, or null when the package cannot be read.
     */
    public static AppInfo getLocalAppInfo() {
        try {
            PackageInfo info = DrApp.getInstance().getPackageManager()
                    .getPackageInfo(DrApp.getInstance().getPackageName(), 0);
            return new AppInfo(info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
