/*
 * Drives the driver app under Robolectric through taking, driving and settling orders against the
 * DriverServer stub, and checks both the screens' texts and the order JSON the stub stores. Each
 * test goes through logIn first, then either goOnline and receivePush after
 * DriverServer.pushOrder, or resumeTrip when the account already has an order under way. Tests
 * that depend on where the car is call setPosition before logging in, and call it again between
 * slider swipes. The helpers share the main looper, the shadow dialog, popup and toast registries,
 * and App's running server, which stopServer shuts after each test.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.main.MainActivity;
import com.quaralix.czddsjdj.order.amount.OrderAmountActivity;
import com.quaralix.czddsjdj.order.charter.ZXOrderActivity;
import com.quaralix.czddsjdj.order.common.CommonOrderActivity;
import com.quaralix.czddsjdj.order.finish.FinishOrderActivity;
import com.quaralix.czddsjdj.order.take.TakeOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Predicate;

import stub.server.DriverServer;

/** The order flow while driving: pushed orders, the trip's statuses, the fare and its settlement. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

    /**
     * Runs before every test, so location, phone-state and call permissions are already granted on
     * the shadow application when the app starts.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
    }

    /**
     * Runs after every test, whether it passes or fails, so that App.stop() is called before the
     * next test logs in again.
     */
    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void pushedOrderIsGrabbed() throws Exception {
        setPosition(39.910000, 116.455000);
        Activity main = goOnline(logIn("13500135011"));
        // The return of pushOrder is checked here, so a value other than 1 fails at once instead
        // of as a wait that never ends in receivePush.
        assertEquals(1, DriverServer.pushOrder(5101));
        Activity take = receivePush(main);
        View dialog = dialog();
        assertTrue(texts(dialog).containsAll(Arrays.asList("实时", "国贸", "北京南站", "有两件行李")));
        // Matched by prefix because the grab button's text only starts with 抢单.
        click(dialog, v -> text(v).startsWith("抢单"));
        // Waits until the take screen closes before reading the server, so the grab request has
        // been answered.
        App.waitFor(take::isFinishing);
        JsonObject order = DriverServer.order(5101);
        // A grab leaves status 2 with driver 10011, the same id that appointedOrderIsDeclined
        // finds in refusedBy.
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(10011, order.get("driver").getAsInt());
        Activity trip = App.follow(take);
        assertTrue(trip instanceof CommonOrderActivity);
        assertTrue(App.texts(trip).contains("出发去接乘客"));
    }

    @Test
    public void appointedOrderIsDeclined() throws Exception {
        setPosition(39.930000, 116.450000);
        Activity main = goOnline(logIn("13500135011"));
        assertEquals(1, DriverServer.pushOrder(5102));
        Activity take = receivePush(main);
        View dialog = dialog();
        assertTrue(texts(dialog).containsAll(Arrays.asList("指派 实时", "三里屯", "望京SOHO")));
        assertTrue(App.find(dialog, v -> text(v).startsWith("接受")) != null);
        // The decline control is found by its content description, not by a text.
        click(dialog, v -> "拒单".contentEquals(String.valueOf(v.getContentDescription())));
        App.waitFor(take::isFinishing);
        JsonObject order = DriverServer.order(5102);
        // A refused appointed order goes back to status 1 with appointFlag cleared, and the
        // driver's id is kept as a string in refusedBy.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(0, order.get("appointFlag").getAsInt());
        assertEquals("10011", order.getAsJsonArray("refusedBy").get(0).getAsString());
    }

    @Test
    public void closedOfferLeavesTheOrderOpen() throws Exception {
        setPosition(39.910000, 116.455000);
        Activity main = goOnline(logIn("13500135011"));
        DriverServer.pushOrder(5101);
        Activity take = receivePush(main);
        // The close icon is the ImageView that shares a parent with the 实时 label. dialog() is read
        // again inside the predicate, so both lookups search the same latest dialog.
        click(dialog(), v -> v instanceof android.widget.ImageView && v.getParent() == App.find(dialog(),
                w -> text(w).equals("实时")).getParent());
        // No wait is needed here, because click idles the main looper after performClick.
        assertTrue(take.isFinishing());
        // Closing the offer changes nothing on the server: status stays 1 and driver stays 0.
        assertEquals(1, DriverServer.order(5101).get("status").getAsInt());
        assertEquals(0, DriverServer.order(5101).get("driver").getAsInt());
    }

    @Test
    public void offerClosesWhenThePassengerCancels() throws Exception {
        setPosition(39.910000, 116.455000);
        Activity main = goOnline(logIn("13500135011"));
        DriverServer.pushOrder(5101);
        Activity take = receivePush(main);
        // The cancel comes from the server side while the offer is still on screen.
        DriverServer.passengerCancels(5101);
        App.waitFor(take::isFinishing);
        assertEquals("订单已取消，订单号：5101", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DriverServer.order(5101).get("driver").getAsInt());
    }

    @Test
    public void tripScreenCallIconCallsThePassenger() throws Exception {
        setPosition(39.914500, 116.365000);
        Activity trip = resumeTrip(logIn("13500135012"));
        click(trip.getWindow().getDecorView(), v -> "呼叫乘客".equals(String.valueOf(v.getContentDescription())));
        // getNextStartedActivity removes the intent it returns, so the call intent is read exactly
        // once.
        assertEquals("tel:13912345680", shadowOf(trip).getNextStartedActivity().getDataString());
    }

    @Test
    public void tripGoesFromPickupToDestination() throws Exception {
        setPosition(39.914500, 116.365000);
        Activity trip = resumeTrip(logIn("13500135012"));
        assertTrue(trip instanceof CommonOrderActivity);
        assertTrue(App.texts(trip).containsAll(Arrays.asList("出发去接乘客", "等待出发")));
        View slider = trip.findViewById(R.id.shml_controller);
        swipe(slider);
        App.waitFor(() -> App.texts(trip).contains("去接乘客"));
        // Each swipe moves order 5201 one status on. This test checks them in the order 10, 9, 3,
        // then 4 at arrival.
        assertEquals(10, DriverServer.order(5201).get("status").getAsInt());
        // The navigation stand-in drives toward the pickup and shows what is left of the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(((TextView) trip.findViewById(R.id.tv_distance)).getText().toString().endsWith("米"));
        // Moves the fix toward the pickup before the next swipe; setPosition first idles ten
        // seconds of looper time.
        setPosition(39.913249, 116.373055);
        // swipeAgain waits 1.1 s of real time first, because the slider takes only one swipe a
        // second.
        swipeAgain(slider);
        App.waitFor(() -> App.texts(trip).contains("等待乘客上车"));
        assertEquals(9, DriverServer.order(5201).get("status").getAsInt());
        // The wait-fee line comes with the first tick of its own timer.
        App.waitFor(() -> App.texts(trip).contains("等待中，10分钟后开始迟到计费"));
        swipeAgain(slider);
        App.waitFor(() -> App.texts(trip).contains("前往目的地"));
        assertEquals(3, DriverServer.order(5201).get("status").getAsInt());
        // A minute of looper time passes between the pickup and destination fixes. The trace check
        // below asks for at least two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        setPosition(39.908722, 116.397499);
        swipeAgain(slider);
        // The fourth swipe ends the trip screen instead of changing its text.
        App.waitFor(trip::isFinishing);
        JsonObject order = DriverServer.order(5201);
        assertEquals(4, order.get("status").getAsInt());
        assertTrue(order.getAsJsonArray("trace").size() >= 2);
        Activity finish = App.follow(trip);
        assertTrue(finish instanceof FinishOrderActivity);
        // The destination is read from the server's order, so the finish screen must show the
        // stored value.
        assertTrue(App.texts(finish).contains(order.get("destination").getAsString()));
    }

    @Test
    public void tripIsChargedWithAdjustedFees() throws Exception {
        // No position is set, because this account's order resumes straight on the finish screen.
        Activity finish = resumeTrip(logIn("13500135013"));
        assertTrue(finish instanceof FinishOrderActivity);
        // Waits for the 47.00 total, which only shows once the fare has loaded, before reading the
        // other fields.
        App.waitFor(() -> App.texts(finish).contains("47.00"));
        assertTrue(App.texts(finish).containsAll(Arrays.asList("中关村", "王府井", "（含3公里）", "19.00", "15.00", "3.00")));
        View root = finish.getWindow().getDecorView();
        // Each fee goes up three and down one by its own row's + and −.
        for (String fee : new String[] {"路桥费", "远途费", "其他费用"}) {
            // The fee in each row ends at 2.0元: plus, plus, plus, then minus. The server stores
            // the same value below as roadToll, remoteFee and otherCharges.
            for (String sign : new String[] {"+", "+", "+", "−"}) {
                click(rowIcon(root, fee, sign), v -> true);
            }
            // The + icon's parent is the fee row. Inside that row, the amount is the text that
            // ends in 元.
            View row = (View) rowIcon(root, fee, "+").getParent();
            assertEquals("2.0元", text(App.find(row, v -> text(v).endsWith("元"))));
        }
        click(root, v -> text(v).equals("计费规则"));
        // The rules screen is started with its page address in the url extra.
        assertEquals("http://127.0.0.1/rules/2", shadowOf(finish).getNextStartedActivity().getStringExtra("url"));
        click(root, v -> "呼叫乘客".equals(String.valueOf(v.getContentDescription())));
        assertEquals("tel:13912345681", shadowOf(finish).getNextStartedActivity().getDataString());
        click(root, v -> text(v).equals("呼叫公司"));
        assertEquals("tel:400-000-0000", shadowOf(finish).getNextStartedActivity().getDataString());
        // A full swipe on the finish slider opens the dialog that chooses who pays.
        swipe(finish.findViewById(R.id.srl_controller));
        click(dialog(), v -> text(v).equals("乘客自付"));
        App.waitFor(finish::isFinishing);
        JsonObject order = DriverServer.order(5301);
        // Settling with 乘客自付 leaves status 11.
        assertEquals(11, order.get("status").getAsInt());
        assertEquals(2, order.get("roadToll").getAsDouble(), 0);
        assertEquals(2, order.get("remoteFee").getAsDouble(), 0);
        assertEquals(2, order.get("otherCharges").getAsDouble(), 0);
        // 47 plus three fees of 2 gives 53. The four fare lines checked next, 10 + 19 + 15 + 3,
        // add up to that 47.
        assertEquals(53, order.get("realPay").getAsDouble(), 0);
        // The fare lines the order's cost details list.
        assertEquals("[10.0, 19.0, 15.0, 3.0]", Arrays.asList(order.get("baseAmount").getAsDouble(),
                order.get("distanceAmount").getAsDouble(), order.get("timeOutAmount").getAsDouble(),
                order.get("waitAmount").getAsDouble()).toString());
    }

    @Test
    public void driverPaysWithoutBalanceThenThePaymentAppsDoNotPay() throws Exception {
        Activity finish = resumeTrip(logIn("13500135013"));
        App.waitFor(() -> App.texts(finish).contains("47.00"));
        // Snapshot of the stored order. The last assert compares against it, so neither failed
        // payment may change anything on the server.
        JsonObject before = DriverServer.order(5301);
        swipe(finish.findViewById(R.id.srl_controller));
        click(dialog(), v -> text(v).equals("司机代付"));
        // The driver-pays choice opens a PopupWindow, not a dialog, so it is read from the shadow
        // application.
        App.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup shows the fare as 47.0 together with the low-balance notice.
        assertTrue(texts(pay).containsAll(Arrays.asList("收现代付", "余额不足，请使用其他支付方式代付", "47.0")));
        click(pay, v -> text(v).equals("支付宝支付"));
        App.waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric draws no frames: the slider's slide back is drawn here. It offers the choice
        // again only after two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        finish.findViewById(R.id.srl_controller).computeScroll();
        // The two-second hold passes as real time with Thread.sleep, not as looper time.
        Thread.sleep(2000);
        swipe(finish.findViewById(R.id.srl_controller));
        click(dialog(), v -> text(v).equals("司机代付"));
        // Waits for isShowing, not for a non-null window, because the first payment popup is still
        // the latest one and would pass at once.
        App.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pay, v -> text(v).equals("微信支付"));
        App.waitFor(() -> "微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!finish.isFinishing());
        // JsonObject.equals compares content, so the order must be field for field the same as
        // before both payments.
        assertEquals(before, DriverServer.order(5301));
    }

    @Test
    public void runningFareOpensItsBreakdown() throws Exception {
        setPosition(39.960000, 116.400000);
        Activity trip = resumeTrip(logIn("13500135014"));
        assertTrue(App.texts(trip).contains("前往目的地"));
        // The running fare is shown with a space, as 41.6 元. The breakdown below adds up to it:
        // 20.00 + 9.60 + 10.00 + 2.00 = 41.60.
        App.waitFor(() -> App.texts(trip).contains("41.6 元"));
        click(trip.getWindow().getDecorView(), v -> text(v).equals("41.6 元"));
        Activity amount = App.follow(trip);
        assertTrue(amount instanceof OrderAmountActivity);
        App.waitFor(() -> App.texts(amount).contains("41.60"));
        assertTrue(App.texts(amount).containsAll(Arrays.asList("20.00", "（含5公里）", "9.60", "10.00", "2.00")));
    }

    @Test
    public void routeOrderRunsFromStartToTheEndOfTheLine() throws Exception {
        setPosition(39.894914, 116.321592);
        Activity trip = resumeTrip(logIn("13500135015"));
        assertTrue(trip instanceof ZXOrderActivity);
        assertTrue(App.texts(trip).containsAll(Arrays.asList("北京西站", "天津站", "120元", "公主坟", "天津西站", "出发去接乘客")));
        // Tapping the 公主坟 stop starts a screen, and follow moves to it. The passengers' names and
        // phone are then checked on the trip screen's texts.
        click(trip.getWindow().getDecorView(), v -> text(v).equals("公主坟"));
        App.follow(trip);
        assertTrue(App.texts(trip).containsAll(Arrays.asList("张先生", "13911110001", "李女士")));
        // Navigation icon, then checkbox, then 开始导航. The screen it starts is followed, and
        // afterwards the navigation container holds at least one child.
        click(trip.getWindow().getDecorView(), v -> v.getId() == R.id.iv_navi);
        click(trip.getWindow().getDecorView(), v -> v.getId() == R.id.chb);
        click(trip.getWindow().getDecorView(), v -> text(v).equals("开始导航"));
        App.follow(trip);
        assertTrue(((ViewGroup) trip.findViewById(R.id.rl_frag_navi)).getChildCount() > 0);
        View slider = trip.findViewById(R.id.shml_controller);
        swipe(slider);
        // On a route order the first swipe leads to 确认费用 at status 3. The second settles it at
        // status 11 with realPay 120, the line price shown as 120元.
        App.waitFor(() -> App.texts(trip).contains("确认费用"));
        assertEquals(3, DriverServer.order(5501).get("status").getAsInt());
        swipeAgain(slider);
        App.waitFor(trip::isFinishing);
        JsonObject order = DriverServer.order(5501);
        assertEquals(11, order.get("status").getAsInt());
        assertEquals(120, order.get("realPay").getAsDouble(), 0);
        assertTrue(App.follow(trip) instanceof MainActivity);
    }

    /**
     * Logs in on the login and password screens, follows to the main screen and waits until it has given the
     * server its push id and taken the server's online state (offline; marked online until then, so that this
     * answer cannot come after the one to 出车).
     */
    private static Activity logIn(String phone) throws Exception {
        // Marked online before the app starts, so the wait for offline at the end can only pass
        // once the server's answer has arrived.
        DrApp.setIsOnline(true);
        Activity login = App.start();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login.getWindow().getDecorView(), v -> text(v).equals("下一步"));
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity pwd = App.follow(login);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("drive1234");
        click(pwd.getWindow().getDecorView(), v -> text(v).equals("登录"));
        App.waitFor(pwd::isFinishing);
        // Hands the password screen's result code and intent back to the login screen, which then
        // starts the main screen that is followed next.
        shadowOf(login).receiveResult(pwd.getIntent(), shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        Activity main = App.follow(login);
        App.waitFor(() -> DriverServer.hasPushId(phone) && !DrApp.isOnline());
        return main;
    }

    /** Answers the main screen's "有进行中的订单" with 现在出发 and follows to the order's screen. */
    private static Activity resumeTrip(Activity main) throws Exception {
        // Waits until a dialog exists and is showing, because the in-progress question comes after
        // the main screen has loaded.
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(dialog()).contains("有进行中的订单"));
        click(dialog(), v -> text(v).equals("现在出发"));
        return App.follow(main);
    }

    /** Taps the main screen's 出车 and waits until the driver listens for orders. */
    private static Activity goOnline(Activity main) throws Exception {
        click(main.getWindow().getDecorView(), v -> text(v).equals("出车"));
        // 听单中 is waited for on the main screen's texts, since the switch to online goes through
        // the server.
        App.waitFor(() -> App.texts(main).contains("听单中"));
        return main;
    }

    /** Waits for the push service to hand over the queued order, and follows to the take-order screen. */
    private static Activity receivePush(Activity main) throws Exception {
        // The push ends with the main screen starting the take-order screen, so a started intent
        // marks its arrival.
        App.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity take = App.follow(main);
        assertTrue(take instanceof TakeOrderActivity);
        return take;
    }

    /** A GPS fix at the position, after ten seconds. */
    private static void setPosition(double latitude, double longitude) {
        // Advances ten seconds of looper time before the fix. The fix itself is stamped with
        // wall-clock time, and the idle afterwards runs the code that reacts to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        App.setPosition(latitude, longitude, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The slider takes one swipe a second: swipes again after that. */
    private static void swipeAgain(View slider) throws InterruptedException {
        // 1100 ms gives a margin over the one-second limit.
        Thread.sleep(1100);
        swipe(slider);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Drags from the left edge of the view to its right edge, as a finger opens a slider. */
    private static void swipe(View slider) {
        // Eleven points share one down time. Down at x=5, ten moves 20 ms apart at 5 + width·i/10,
        // and up at the right edge after 220 ms. With width 500, the moves run from 55 to 505 and
        // the up comes at 500.
        long down = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            slider.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    5 + slider.getWidth() * i / 10f, y, 0));
        }
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        // Idles the looper so the slider's reaction has run before the caller checks texts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The + or − in the fee row with the label. */
    private static View rowIcon(View root, String label, String sign) {
        // The view with the label's text is in the fee row, so its parent is searched. The sign is
        // matched on content description, "+" or "−".
        ViewGroup row = (ViewGroup) App.find(root, v -> text(v).equals(label)).getParent();
        return App.find(row, v -> sign.equals(String.valueOf(v.getContentDescription())));
    }

    private static String text(View view) {
        // Views that are not TextViews give an empty string, so predicates can call this on any
        // view and collect skips them.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static java.util.List<String> texts(View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, java.util.List<String> texts) {
        // A view that is not VISIBLE is pruned together with all its children. Texts are gathered
        // depth first, parent before children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!text(view).isEmpty()) {
            texts.add(text(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the matching view (a list row by its list, else the view or its nearest clickable parent). */
    private static void click(View root, Predicate<View> match) {
        View view = App.find(root, match);
        // ListView rows are tapped through performItemClick with their position and id, which
        // reaches the list's item listener.
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return;
        }
        // Any other view climbs to its nearest clickable ancestor, so a tap on a label reaches the
        // button or row that holds it.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles the looper so the click's effects have run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
