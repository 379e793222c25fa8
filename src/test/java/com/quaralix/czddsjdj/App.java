package com.quaralix.czddsjdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.login.bean.TokenBean;
import com.quaralix.czddsjdj.welcome.WelcomeActivity;
import com.zalnonix.http.HttpManager;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.utils.sp.SpHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stub.server.DriverServer;

/**
 * Runs the app as its manifest joins it: the server replacement on loopback, the launcher activity,
 * then each screen that the shown one starts.
 */
public final class App {

    /** Every screen opened here, so that a run can end them as the system would. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    private App() {
    }

    /**
     * Ends the run: destroys every screen opened (which ends their view models' server calls and
     * timers, as leaving them does), stops the server replacement and ends the app's process state.
     */
    public static void stop() {
        for (ActivityController<? extends Activity> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // A screen that finished itself may already be stopped or destroyed.
            }
        }
        SCREENS.clear();
        DriverServer.stop();
        // DrApp's state outlives the test's Application in this JVM; a new process starts offline, with no order in service.
        DrApp.setIsOnline(false);
        DrApp.setNeedCalDistanceInService(false);
        DrApp.setCurrentOrderId(0, 0);
    }

    /** Starts the server replacement on a free loopback port and points the app at it. */
    public static void startServer() throws Exception {
        HttpManager.setBaseUrl("http://127.0.0.1:" + DriverServer.start(0) + "/");
    }

    /** Starts the server, then the manifest's launcher, and follows it to the screen it settles on. */
    public static Activity start() throws Exception {
        startServer();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        return launcher(main);
    }

    /** Logs in on the server as the login screen does, stores the login, then starts the launcher again. */
    public static Activity startAs(String phone, String password) throws Exception {
        startServer();
        HttpResponse<TokenBean> login = DriverApi.ApiService.getInstance().login(CryptoUtils.encryptHttp(phone), 1, "",
                CryptoUtils.getMD5(password), "", "", "", "", "", 0, 0, "", "", "").toBlocking().single();
        SpHelper.getInstance().put("KEY_TOKEN", login.getData().getToken());
        SpHelper.getInstance().put("KEY_SECRET", login.getData().getSecret());
        SpHelper.getInstance().put("KEY_LOGIN_ID", login.getData().getLoginId());
        return launcher(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    /** Launches the welcome screen, waits until it routes (it asks the server whether the stored login holds), and follows it. */
    public static Activity launcher(Intent intent) throws Exception {
        Activity welcome = launch(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return follow(welcome);
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(controller);
        return controller.get();
    }

    /** Lets time pass on the main looper and opens each activity the shown one starts. */
    public static Activity follow(Activity activity) throws Exception {
        Activity shown = activity;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(shown).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("Not followed (another app's screen): " + next);
                next = shadowOf(shown).getNextStartedActivity();
            }
            if (next == null) {
                return shown;
            }
            shown = launch(next);
        }
    }

    /**
     * Waits up to twenty seconds for work on other threads (the network, real-time timers such as
     * countdowns and the push connection) to reach the main looper.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Hands the phone's location service a GPS fix at the position, taken at timeMillis. */
    public static void setPosition(double latitude, double longitude, long timeMillis) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(timeMillis);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
    }

    /** The texts (and empty fields' hints) of the shown views, in screen order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first view under this one, in screen order, that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
