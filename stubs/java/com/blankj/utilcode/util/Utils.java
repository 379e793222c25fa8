/* Stand-in for AndroidUtilCode (com.blankj.utilcode): holds the application and tracks its activities. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Must be initialised once from Application.onCreate: the other utils take their Context from here,
 * and ActivityUtils reads the activity stack kept here.
 */
public final class Utils {

    private static Application app;
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    /** A new application (e.g. the next test's) replaces the old one and its activity stack. */
    public static void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application == app) {
            return;
        }
        app = application;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(Context) was not called");
        }
        return app;
    }

    private static void moveToTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }
}
