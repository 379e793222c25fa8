/*
 * Drives the app's location features under Robolectric: position reports to the server
 * replacement, distance and waiting time recorded in the local database for an order in service,
 * and the city, district, map and POI pickers. Each test grants location and phone-state
 * permissions first and ends everything afterwards through App.stop. Fixes go through the private
 * setPosition, which moves the main looper ten seconds before each one. Screens are reached by
 * tapping visible text and following the activities each one starts. Picker results reach their
 * callers only when returnResult hands them over.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonObject;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;
import com.quaralix.czddsjdj.citylocation.locationcity.SelectLocationCityActivity;
import com.quaralix.czddsjdj.citylocation.locationmap.SelectLocationMapActivity;
import com.quaralix.czddsjdj.citylocation.locationpoi.SelectLocationPoiActivity;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.quaralix.czddsjdj.db.entity.DistanceTimeEntity;
import com.quaralix.czddsjdj.thridparty.amaplocation.location.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Consumer;

import stub.server.DriverServer;

/** Location, maps and the local database: reporting while online, trip recording, the pickers. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * Granted before any screen starts, so permission checks in the screens and the location
     * service pass.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Runs even when a test fails, so the next test starts with no screens, no server and the
     * shared app state offline.
     */
    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void positionIsReportedWhileOnline() throws Exception {
        // Seeds a last known fix before login, so the main screen has a position to report.
        setPosition(39.908722, 116.397499, 0);
        // Marked online until the main screen takes the server's state (offline): that answer and the
        // report of its first fix are in before 出车.
        DrApp.setIsOnline(true);
        Activity main = logIn("13800138000", "abc12345");
        // Both conditions must hold together: the server's offline state has been applied and the
        // seeded latitude has reached the server.
        App.waitFor(() -> !DrApp.isOnline() && reported("13800138000", 39.908722));
        // Going online starts the main screen's one-minute single fix; it reports this position.
        setPosition(39.916345, 116.397155, 0);
        click(main, "出车");
        App.waitFor(() -> reported("13800138000", 39.916345));
        // The service reports the last fix as it starts, then each new one.
        setPosition(39.902842, 116.427341, 0);
        startLocationService(main);
        App.waitFor(() -> reported("13800138000", 39.902842));
        setPosition(39.914400, 116.411000, 0);
        // A fix that arrives after the service started is reported too, so the service keeps
        // listening rather than reporting once.
        App.waitFor(() -> reported("13800138000", 39.914400));
    }

    @Test
    public void tripInServiceRecordsDistanceAndWaitingTime() throws Exception {
        setPosition(39.908722, 116.397499, 0);
        // This driver's order 5001 is in service (status 3): the main screen makes it current.
        Activity main = logIn("13600136000", "trip1234");
        // Waits until the main screen has set the in-service flag from the server's order, before
        // the service is started.
        App.waitFor(DrApp::isNeedCalDistanceInService);
        startLocationService(main);
        // The position stays put from time 0 to 60000 and then moves. This matches the 60000 wait
        // asserted below, and the last fix's latitude is the one stored.
        setPosition(39.908722, 116.397499, 60000);
        setPosition(39.909500, 116.398300, 90000);
        // Reads back the record for order 5001 with type 1 straight from the local database.
        DistanceTimeEntity last = DistanceTimeEntity.getByOrderIdAndType(5001, 1);
        assertEquals(60000, last.getWaitTime());
        // Worked number: the move is 0.000778° of latitude (about 86 m) and 0.000801° of longitude
        // (about 68 m at this latitude), about 110 m in a straight line, checked within 1.
        assertEquals(110, last.getDistance(), 1);
        assertEquals(39.9095, last.getLat(), 1e-9);
    }

    @Test
    public void mapCityLabelPicksFromServerCities() throws Exception {
        // Only the server is started, not the launcher, because the map screen is opened directly
        // from a plain host.
        App.startServer();
        setPosition(30.259100, 120.152100, 0);
        Activity map = open(host -> SelectLocationMapActivity.start(host, 1114, "330106"));
        click(map, "杭州市");
        Activity picker = App.follow(map);
        // The city list arrives from the server on another thread, so waitFor polls until all four
        // names are shown.
        App.waitFor(() -> App.texts(picker).containsAll(java.util.Arrays.asList("北京市", "上海市", "广州市", "深圳市")));
        click(picker, "北京市");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen city comes back as a parcelable inside a Bundle extra keyed by Bundle's class
        // name, the same layout resultPoi reads.
        SelectLimitedCityBean city = shadowOf(picker).getResultIntent().getBundleExtra(Bundle.class.getName())
                .getParcelable(SelectLimitedCityBean.class.getName());
        assertEquals("110100", city.getCitycode());
        // Only once the result is delivered by hand does the map screen's city label change.
        returnResult(picker, map);
        assertTrue(App.texts(map).contains("北京市"));
    }

    @Test
    public void cityThenDistrictFromLocalTable() throws Exception {
        // No server is started here, so both the city list and the district list come from the
        // local table.
        Activity cities = open(host -> SelectLocationCityActivity.startForResult(host, null, true, 1116));
        click(cities, "杭州市");
        Activity districts = App.follow(cities);
        click(districts, "滨江区");
        assertEquals(Activity.RESULT_OK, shadowOf(districts).getResultCode());
        // The district picker's result goes to the city picker, which sets its own result from it.
        // The district reaches the caller in two hops.
        returnResult(districts, cities);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        AMapCityEntity district = (AMapCityEntity) shadowOf(cities).getResultIntent()
                .getBundleExtra(Bundle.class.getName()).getSerializable(AMapCityEntity.class.getName());
        assertEquals("330108", district.getAdcode());
        // The district keeps its city's code as its parent.
        assertEquals("330100", district.getParent());
    }

    @Test
    public void mapPointIsReverseGeocoded() throws Exception {
        setPosition(30.259100, 120.152100, 0);
        // No city code is passed, so the city, POI title and address shown come from the fix set
        // just above.
        Activity map = open(host -> SelectLocationMapActivity.start(host, 1115, null));
        assertTrue(App.texts(map).containsAll(java.util.Arrays.asList("杭州市", "断桥残雪", "浙江省杭州市西湖区北山街")));
        click(map, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("断桥残雪", resultPoi(map).getTitle());
        assertEquals("330106", resultPoi(map).getAdCode());
    }

    @Test
    public void poiByKeywordInCityWithPaging() throws Exception {
        Activity map = open(host -> SelectLocationMapActivity.start(host, 1114, "330106"));
        Activity pois = openPoiSearch(map);
        type(pois, "杭州");
        // The first page of the keyword search holds ten rows.
        assertEquals(10, rows(pois));
        RecyclerView list = (RecyclerView) App.find(pois.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        // Scrolling to the last row asks for the next page; follow idles until it arrives, and the
        // list grows from 10 to 15.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.follow(pois);
        assertEquals(15, rows(pois));
        click(pois, "杭州站");
        assertEquals(Activity.RESULT_OK, shadowOf(pois).getResultCode());
        assertEquals("杭州站", resultPoi(pois).getTitle());
        // The POI picker's result is passed through the map screen, which sets its own result with
        // the same title.
        returnResult(pois, map);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("杭州站", resultPoi(map).getTitle());
    }

    @Test
    public void emptyKeywordKeepsTheListAndSearchesNothing() throws Exception {
        Activity pois = openPoiSearch(open(host -> SelectLocationMapActivity.start(host, 1114, "330106")));
        assertEquals(10, rows(pois));
        type(pois, "西湖");
        assertEquals(5, rows(pois));
        type(pois, "");
        // An empty keyword leaves the last results (5) in place; it does not bring back the first
        // ten or clear the list.
        assertEquals(5, rows(pois));
    }

    /** Logs in on the login and password screens and follows to the main screen. */
    private static Activity logIn(String phone, String password) throws Exception {
        // With nothing stored, App.start settles on the login screen.
        Activity login = App.start();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login, "下一步");
        // The phone check is a server call, so this waits until the password screen has been
        // started before following.
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity pwd = App.follow(login);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText(password);
        click(pwd, "登录");
        // On success the password screen finishes itself. Its result must then reach the login
        // screen, which starts the main screen.
        App.waitFor(pwd::isFinishing);
        return returnResult(pwd, login);
    }

    /** Fires the location alarm the main screen set; the system runs the service its receiver starts. */
    private static void startLocationService(Activity main) throws Exception {
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        // Fires the alarm the main screen scheduled; peekNextScheduledAlarm returns the earliest
        // one, which here is the location alarm.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        App.follow(main);
        // Robolectric records a started service without running it, so the service is built from
        // that recorded intent and run through create and then onStartCommand.
        Robolectric.buildService(LocationService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        App.follow(main);
    }

    private static boolean reported(String phone, double latitude) {
        // lastLocation is the server replacement's latest report for the phone, or null before
        // any. The latitude is compared exactly, so callers pass the same literal they set.
        JsonObject location = DriverServer.lastLocation(phone);
        return location != null && location.get("latitude").getAsDouble() == latitude;
    }

    /** A GPS fix at the position, timeMillis after a fixed start, ten seconds after the last one. */
    private static void setPosition(double latitude, double longitude, long timeMillis) {
        // Each fix's time is an offset from a fixed base, so 60000 gives a fix one minute after
        // the one given 0. The looper idles afterwards so the work the fix posted runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        App.setPosition(latitude, longitude, 1700000000000L + timeMillis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a screen from a plain host activity the way its caller does, and follows to it. */
    private static Activity open(Consumer<Activity> start) throws Exception {
        // A plain Activity is the caller, so the start calls are recorded on it for follow to
        // open.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return App.follow(host);
    }

    /** Taps the map's search bar and follows to the POI search. */
    private static Activity openPoiSearch(Activity map) throws Exception {
        // The search bar is found by its hint, because it shows no text.
        App.find(map.getWindow().getDecorView(), v -> v instanceof TextView
                && "您在哪儿上车".equals(String.valueOf(((TextView) v).getHint()))).performClick();
        return App.follow(map);
    }

    private static void type(Activity pois, String keyword) throws Exception {
        ((EditText) App.find(pois.getWindow().getDecorView(), v -> v instanceof EditText)).setText(keyword);
        App.follow(pois);
    }

    private static int rows(Activity pois) {
        // Counts the adapter's data, not the laid-out rows, so rows off screen count too.
        return ((SelectLocationPoiActivity) pois).getPoiAdapter().getData().size();
    }

    private static PoiItem resultPoi(Activity picker) {
        return shadowOf(picker).getResultIntent().getBundleExtra(Bundle.class.getName()).getParcelable(PoiItem.class.getName());
    }

    /** Hands a finished screen's result to the screen that started it, and follows what that one starts. */
    private static Activity returnResult(Activity child, Activity parent) throws Exception {
        // The screens are built as separate controllers, so the parent gets the child's result by
        // hand, matched by the child's starting intent.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return App.follow(parent);
    }

    /** Taps the view showing the text (or its nearest clickable parent, as for a list row). */
    private static void click(Activity activity, String text) {
        // contentEquals needs the whole text to match, so a substring finds nothing. If no view
        // matches, find returns null and the loop below throws NullPointerException.
        View view = App.find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
