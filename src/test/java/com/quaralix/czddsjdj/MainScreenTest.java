/*
 * Drives the driver app's main screen under Robolectric against the stub server, one scenario per
 * test: tab switching and the double-back exit, the notice marquee, going online and offline with
 * location reports, a refused location permission, server refusals, the home tab for each
 * registration state, an order still running at start, and the "my" tab and settings. Each test
 * logs in through App.startAs and then polls with App.waitFor until the screen, DrApp's static
 * state or DriverServer reaches the expected values. Several tests set DrApp's online flag before
 * the start so the server's answers arrive in a fixed order. The private helpers find views by
 * their shown text and climb to a view that handles clicks.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.main.MainActivity;
import com.quaralix.czddsjdj.main.frag.cygo.register.type.RegisterTypeActivity;
import com.quaralix.czddsjdj.main.frag.my.assessment.AssessmentActivity;
import com.quaralix.czddsjdj.main.frag.my.evaluation.EvaluationActivity;
import com.quaralix.czddsjdj.main.frag.my.help.HelpActivity;
import com.quaralix.czddsjdj.main.frag.my.set.SetActivity;
import com.quaralix.czddsjdj.main.frag.my.system.SystemActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.WalletActivity;
import com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsActivity;
import com.quaralix.czddsjdj.order.common.CommonOrderActivity;
import com.quaralix.czddsjdj.thridparty.amaplocation.location.LocationService;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.zalnonix.utils.sp.SpHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.DriverServer;

/** The main screen (tabs, online/offline, home and "my" tabs) from the app's start after a login. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The account most tests log into; reported() and the online test read this driver's last
     * location back from DriverServer.
     */
    private static final String DRIVER = "13800138000";

    /**
     * Runs after every test, including a failing one, so App.stop is called before the next test
     * starts its own session.
     */
    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void mainScreenShowsThreeTabsAndBackTwiceExits() throws Exception {
        Activity main = App.startAs(DRIVER, "abc12345");
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pages = main.findViewById(R.id.vp_main);
        assertEquals(3, tabs.getTabCount());
        assertEquals("代驾·专线", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // Visits both ends and then the middle. After each select, App.follow runs before the
        // pager is read, so the selected tab index and the ViewPager page are compared once both
        // have settled.
        for (int i : new int[]{0, 2, 1}) {
            tabs.getTabAt(i).select();
            App.follow(main);
            assertEquals(i, pages.getCurrentItem());
        }
        // The first back press only shows the hint and keeps the activity open; the main looper is
        // idled so the hint is posted before App.texts reads it.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.texts(main).contains("再按一次退出"));
        assertFalse(main.isFinishing());
        // No clock is advanced between the two presses, so the second one counts as a repeat and
        // finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noticeMarqueeShowsServerNoticesAndOpensOne() throws Exception {
        Activity main = App.startAs(DRIVER, "abc12345");
        // The notices come from the server after the start, so the test waits until the notice bar
        // is shown before reading its text.
        App.waitFor(() -> main.findViewById(R.id.ll_notice).isShown());
        assertTrue(App.texts(main).contains("春节期间服务费调整通知"));
        assertFalse(App.texts(main).contains("平台规则更新"));
        click(main.getWindow().getDecorView(), "春节期间服务费调整通知");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the extras' string form is searched for the notice address, so the test does not
        // depend on the extra's key.
        assertTrue(web.getExtras().toString().contains("https://notice.example/spring.html"));
        // The close mark hides the whole notice bar, not just the current notice.
        click(main.getWindow().getDecorView(), "×");
        assertFalse(main.findViewById(R.id.ll_notice).isShown());
    }

    @Test
    public void goingOnlineReportsPositionsUntilOffline() throws Exception {
        // The permission is granted before the start, so going online does not take the request
        // path that the next test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The main screen's first fix reports this position. Marked online until the main screen takes the
        // server's state (offline), so that this answer cannot come after the one to 出车.
        App.setPosition(39.9000, 116.3900, System.currentTimeMillis());
        DrApp.setIsOnline(true);
        Activity main = App.startAs(DRIVER, "abc12345");
        TextView outCar = main.findViewById(R.id.tv_out_car);
        // A single condition waits for three asynchronous results: the online time from the
        // server, the flag falling back to the server's offline state, and the first fix reported.
        App.waitFor(() -> App.texts(main).contains("已出车2.0小时") && !DrApp.isOnline() && reported(39.9000));
        // Going online starts the main screen's one-minute single fix; it reports this position.
        App.setPosition(39.9050, 116.3950, System.currentTimeMillis());
        outCar.performClick();
        App.waitFor(() -> "听单中".equals(outCar.getText().toString()) && reported(39.9050));
        assertTrue(DrApp.isOnline());
        // On a phone the speech engine answers its start after the first prompt is asked for.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertNull(speech.getLastSpokenText());
        // The test delivers the init result itself, and the prompt is spoken only once it arrives.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("开始接单", speech.getLastSpokenText());
        assertTrue(main.findViewById(R.id.tv_pick_car).isShown());
        // Queries the stub through the app's own API client, blocking on the Rx observable.
        // bigType is 1 while online and -1 after 收车 below.
        assertEquals(1, DriverApi.ApiService.getInstance().isOnlineInMain().toBlocking().single().getData().getBigType());
        // The location alarm the main screen set starts the location service, as the system would; the service
        // reports the last fix as it starts, then each new one.
        App.setPosition(39.9087, 116.3975, System.currentTimeMillis());
        // Firing the next scheduled alarm sends its PendingIntent, and idling the looper lets the
        // started service be recorded.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records a started service but does not run it, so the test builds
        // LocationService from that intent and calls startCommand itself.
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        App.waitFor(() -> reported(39.9087));
        App.setPosition(39.9150, 116.4040, System.currentTimeMillis());
        App.waitFor(() -> reported(39.9150));
        // Longitude is checked as well, so the whole fix is stored and not just its latitude.
        assertEquals(116.4040, DriverServer.lastLocation(DRIVER).get("longitude").getAsDouble(), 0);
        click(main.getWindow().getDecorView(), "收车");
        App.waitFor(() -> "出车".equals(outCar.getText().toString()));
        assertFalse(DrApp.isOnline());
        assertEquals(-1, DriverApi.ApiService.getInstance().isOnlineInMain().toBlocking().single().getData().getBigType());
        // Offline: the service keeps the fix but reports nothing.
        App.setPosition(40.0, 116.5, System.currentTimeMillis());
        // Real time lets any late background report reach the server. The stored latitude must
        // still be 39.9150 and not 40.0.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39.9150, DriverServer.lastLocation(DRIVER).get("latitude").getAsDouble(), 0);
    }

    @Test
    public void goingOnlineWithoutLocationPermissionAsksForIt() throws Exception {
        // Marked online until the main screen takes the server's state, which then cannot undo 出车.
        DrApp.setIsOnline(true);
        Activity main = App.startAs(DRIVER, "abc12345");
        TextView outCar = main.findViewById(R.id.tv_out_car);
        // Going online before the flag has taken the server's offline state would race with that
        // answer.
        App.waitFor(() -> App.texts(main).contains("已出车2.0小时") && !DrApp.isOnline());
        outCar.performClick();
        App.waitFor(() -> "听单中".equals(outCar.getText().toString()));
        // The online timer asks for the permission again (request 1128); the driver refuses.
        App.waitFor(() -> shadowOf(main).getLastRequestedPermission().requestCode == 1128);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the refusal is delivered by calling
        // onRequestPermissionsResult with the same request code.
        main.onRequestPermissionsResult(1128, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal opens a dialog; its text and cancel button are searched in the dialog
        // window's own view tree, not the activity's.
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(has(prompt, "需要定位权限，以获取您当前的位置"));
        click(prompt, main.getString(android.R.string.cancel));
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the location prompt closes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void serverRefusalsToGoOnlineOrOfflineAreShown() throws Exception {
        // The server shows this driver as under review. Going online is refused with a message,
        // and the button keeps its offline label.
        Activity pending = App.startAs("15800000003", "abc12345");
        App.waitFor(() -> App.texts(pending).contains("资料审核中"));
        click(pending.getWindow().getDecorView(), "出车");
        App.waitFor(() -> App.texts(pending).contains("您还未通过司机认证，不能出车"));
        assertEquals("出车", ((TextView) pending.findViewById(R.id.tv_out_car)).getText().toString());

        // Marked online until the main screen takes the server's state, which then cannot undo 出车.
        DrApp.setIsOnline(true);
        // This driver has an order in progress. Going online succeeds, but going offline is then
        // refused, so both the flag and the label stay online.
        Activity busy = App.startAs("15800000004", "abc12345");
        App.waitFor(() -> App.texts(busy).contains("已出车1.0小时") && !DrApp.isOnline());
        click(busy.getWindow().getDecorView(), "出车");
        App.waitFor(() -> DrApp.isOnline());
        click(busy.getWindow().getDecorView(), "收车");
        App.waitFor(() -> App.texts(busy).contains("您有进行中的订单，不能收车"));
        assertTrue(DrApp.isOnline());
        assertEquals("听单中", ((TextView) busy.findViewById(R.id.tv_out_car)).getText().toString());
    }

    @Test
    public void homeTabFollowsRegistrationStateAndListsServerRows() throws Exception {
        Activity main = App.startAs(DRIVER, "abc12345");
        App.waitFor(() -> App.texts(main).contains("首都国际机场T3"));
        // The count, amount and addresses are the stub server's figures for this driver.
        assertTrue(App.texts(main).containsAll(Arrays.asList("已出车2.0小时", "3", "268.5", "北京西站")));
        click(main.getWindow().getDecorView(), "北京西站");
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Only checks that the order id 501 appears in the extras' string form.
        assertTrue(details.getExtras().toString().contains("501"));
        // Swiping up shows the next order, then loads more: no more orders, so system messages follow.
        RecyclerView list = main.findViewById(R.id.xrv_order);
        // swipeToEnd always returns true, so the scroll is repeated on every poll until the loaded
        // row appears.
        App.waitFor(() -> swipeToEnd(list) && App.texts(main).contains("中关村"));
        App.waitFor(() -> swipeToEnd(list) && App.texts(main).contains("新版本已上线"));
        click(main.getWindow().getDecorView(), "新版本已上线");
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Polls the stub through the app's client until it reports exactly one system message.
        App.waitFor(() -> DriverApi.ApiService.getInstance().sysMessInMain(0).toBlocking().single().getData().size() == 1);

        // A second login in the same test: a driver under review gets the registration-state panel
        // instead of order rows.
        Activity pending = App.startAs("15800000003", "abc12345");
        App.waitFor(() -> App.texts(pending).contains("资料审核中"));
        assertTrue(App.texts(pending).containsAll(Arrays.asList("手机号：15800000003", "姓名：李师傅", "重新注册")));

        // A phone the server has no driver for; its panel offers registration.
        Activity unregistered = App.startAs("13900139000", "qwer1234");
        App.waitFor(() -> App.texts(unregistered).contains("您还不是注册司机"));
        click(unregistered.getWindow().getDecorView(), "立即注册");
        assertEquals(RegisterTypeActivity.class.getName(), shadowOf(unregistered).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unfinishedOrderAtStartLeadsBackToIt() throws Exception {
        Activity main = App.startAs("15800000004", "abc12345");
        // The dialog appears only after the server's answer, so the test waits for one that is
        // showing.
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(has(dialog, "有进行中的订单"));
        // The start stores the running order's id 601 in DrApp and turns on distance calculation
        // in the service.
        assertEquals(601, DrApp.getCurrentOrderId());
        assertTrue(DrApp.isNeedCalDistanceInService());
        click(dialog, "现在出发");
        // Choosing to set out turns the distance flag off before the order screen is followed.
        assertFalse(DrApp.isNeedCalDistanceInService());
        Activity order = App.follow(main);
        assertTrue(order instanceof CommonOrderActivity);
    }

    @Test
    public void myTabShowsProfileAndOpensEachRow() throws Exception {
        Activity main = App.startAs(DRIVER, "abc12345");
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
        App.waitFor(() -> App.texts(main).contains("张师傅"));
        assertTrue(App.texts(main).containsAll(Arrays.asList("京A12345", "大众")));
        // The profile's name is also saved under KEY_REAL_NAME in SpHelper.
        assertEquals("张师傅", SpHelper.getInstance().getString("KEY_REAL_NAME"));
        // Each row label is paired with the activity class it must open.
        Object[][] rows = {{"我的钱包", WalletActivity.class}, {"我的考核", AssessmentActivity.class},
                {"乘客评价", EvaluationActivity.class}, {"帮助中心", HelpActivity.class}, {"系统消息", SystemActivity.class},
                {"设置", SetActivity.class}};
        for (Object[] row : rows) {
            click(main.getWindow().getDecorView(), (String) row[0]);
            Activity shown = App.follow(main);
            assertEquals(row[1], shown.getClass());
            // Each opened screen is finished so the next row is clicked on the main screen again.
            shown.finish();
        }
        click(main.getWindow().getDecorView(), "我的奖励");
        assertEquals("暂未开发", ShadowToast.getTextOfLatestToast());
        // The rewards row only shows a toast; no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsMessagesReachTheMainScreen() throws Exception {
        Activity main = App.startAs(DRIVER, "abc12345");
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
        click(main.getWindow().getDecorView(), "设置");
        // Switching "keep screen on" and leaving the settings screen sends 1214; logging out there sends 1212.
        ActivityController<SetActivity> settings =
                Robolectric.buildActivity(SetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The switch is the first CompoundButton found inside the keep-screen-on row.
        App.find(settings.get().findViewById(R.id.stv_screen_light), v -> v instanceof CompoundButton).performClick();
        // Pausing and stopping the settings screen is what sends the setting to the main screen.
        settings.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen's answer is to hold a wake lock and show the low-brightness notice.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(App.texts(main).contains("已设置屏幕常亮，将以低亮度保持常亮"));
        // Destroys this settings instance before a second one is opened for logout.
        settings.destroy();
        click(main.getWindow().getDecorView(), "设置");
        Activity again = App.follow(main);
        click(again.getWindow().getDecorView(), "退出登录");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The logout message finishes the main screen, which can take more than one looper turn.
        App.waitFor(main::isFinishing);
    }

    private static boolean swipeToEnd(RecyclerView list) {
        // Scrolls to the adapter's last item. Returning true lets the call sit inside a waitFor
        // condition.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return true;
    }

    private static boolean reported(double latitude) {
        // Null until the driver has reported at least once.
        JsonObject location = DriverServer.lastLocation(DRIVER);
        // Exact == is used because the test sends these same literal values and compares them with
        // what the server stored.
        return location != null && location.get("latitude").getAsDouble() == latitude;
    }


    private static boolean has(View root, String text) {
        // Matches only shown TextViews whose whole text equals the given text.
        return App.find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) != null;
    }

    /** Clicks the shown text, or the nearest enclosing view that handles clicks. */
    private static void click(View root, String text) {
        // With no match the result is null and the next line throws, which fails the test.
        View view = App.find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
        // Climbs while there is no click listener and the parent is still a View. At the top it
        // clicks whatever view it reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
