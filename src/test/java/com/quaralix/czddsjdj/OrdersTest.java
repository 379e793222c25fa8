/*
 * Tests the orders tab and the order screens. ordersTab types a login, opens the 订单 tab and waits
 * for the list. openOrder scrolls the list until a destination shows and taps it into the details
 * screen. Further screens are reached with open and next, which wait for the started intent and
 * follow it. Checks read both the visible texts and DriverServer's order JSON. Here click does not
 * idle the looper, so results are awaited with App.waitFor. recordTrip writes the trip's local
 * records directly, before the trace screen is opened.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaralix.czddsjdj.db.entity.DistanceTimeEntity;
import com.quaralix.czddsjdj.db.entity.OrderTraceEntity;
import com.quaralix.czddsjdj.main.MainActivity;
import com.quaralix.czddsjdj.main.frag.order.costdetails.CostDetailsActivity;
import com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsActivity;
import com.quaralix.czddsjdj.main.frag.order.trace.OrderTraceActivity;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.common.CommonOrderActivity;
import com.quaralix.czddsjdj.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.DriverServer;

/** The orders tab and the order screens, reached by logging in on the login screens. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Runs before every test, so location, phone-state and call permissions are granted when the
     * app starts.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    /**
     * Runs after every test, whether it passes or fails.
     */
    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void myOrdersByDayTenAPage() throws Exception {
        Activity main = ordersTab("13800138000", "abc12345");
        assertTrue(App.texts(main).containsAll(Arrays.asList("2100-01-02", "北京南站", "中关村")));
        RecyclerView list = main.findViewById(R.id.xrv);
        // Page 0: the ten newest orders of the driver's service type (代驾), two booked and eight past, under five
        // day headers.
        assertEquals(5 + 10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        // After the first scroll to the end, page 1 adds four orders and two headers: 15 + 2 + 4 =
        // 21.
        App.waitFor(() -> list.getAdapter().getItemCount() == 15 + 2 + 4);
        // The second scroll reaches page 2, which adds nothing, so the count stays 21.
        scrollToEnd(list);
        // Page 1: the last four under their days' headers; page 2 is empty and ends the list.
        assertTrue(App.texts(main).containsAll(Arrays.asList("05-30 08:50", "天通苑", "西二旗", "已完成")));
        assertEquals(21, list.getAdapter().getItemCount());
        assertFalse(App.texts(main).contains("大兴机场"));
    }

    @Test
    public void unpaidOrderDetailsAndCallThePassenger() throws Exception {
        Activity details = openOrder(ordersTab("13800138000", "abc12345"), "首都机场T3航站楼");
        assertTrue(App.texts(details).containsAll(Arrays.asList("订单详情", "2024-06-03 19:40", "未支付", "86.50",
                "行程已完成,费用已确认", "国贸", "首都机场T3航站楼", "取消订单", "投诉乘客")));
        // A finished, unpaid order offers no way back into the trip.
        assertFalse(App.texts(details).contains("进入行程"));
        tap(details, "联系乘客");
        Intent call = shadowOf(details).getNextStartedActivity();
        // The passenger is called with ACTION_CALL straight to the number, not through the dialer
        // screen.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13511112222", call.getDataString());
    }

    @Test
    public void urgeThePassengerToPayOnce() throws Exception {
        Activity main = ordersTab("13800138000", "abc12345");
        Activity details = openOrder(main, "首都机场T3航站楼");
        tap(details, "提醒乘客支付");
        App.waitFor(() -> App.texts(details).contains("已向乘客发送催款短信"));
        // The first urge marks order 6012 with isSend 1.
        assertEquals(1, DriverServer.order(6012).get("isSend").getAsInt());
        Activity sent = openOrder(main, "798艺术区");
        // The 798艺术区 order gets the refusal text instead of a second message.
        tap(sent, "提醒乘客支付");
        App.waitFor(() -> App.texts(sent).contains("已向乘客发送过催款短信，不能重复催款。"));
    }

    @Test
    public void cashReceivedIsTakenFromTheBalance() throws Exception {
        Activity main = ordersTab("13800138000", "abc12345");
        Activity details = openOrder(main, "798艺术区");
        tap(details, "确认已收现金");
        tapDialog("确认已收到乘客支付的现金？", "确认");
        App.waitFor(() -> App.texts(details).contains("行程已完成,费用已支付"));
        // Confirming cash on the 798艺术区 order shows it paid at 23.00, and order 6011 is stored
        // with status 5.
        assertTrue(App.texts(details).containsAll(Arrays.asList("已支付", "23.00")));
        assertEquals(5, DriverServer.order(6011).get("status").getAsInt());
        // The list reloads: the order is now paid.
        App.waitFor(() -> row(main, "798艺术区").contains("已支付"));
    }

    @Test
    public void payingForThePassengerWithoutEnoughBalanceStaysUnpaid() throws Exception {
        Activity details = openOrder(ordersTab("13800138000", "abc12345"), "首都机场T3航站楼");
        tap(details, "确认已收现金");
        tapDialog("确认已收到乘客支付的现金？", "确认");
        View window = payWindow();
        // The 86.5 fare is more than the balance, so the popup offers other ways to pay.
        assertTrue(texts(window).containsAll(Arrays.asList("收现代付", "86.5", "余额不足，请使用其他支付方式代付")));
        click(window, "微信支付");
        App.waitFor(() -> "微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The payment popup comes back only by repeating the cash confirmation.
        tap(details, "确认已收现金");
        tapDialog("确认已收到乘客支付的现金？", "确认");
        click(payWindow(), "支付宝支付");
        App.waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed payment changes the stored status 11.
        assertEquals(11, DriverServer.order(6012).get("status").getAsInt());
    }

    @Test
    public void goBackToTheTripInProgress() throws Exception {
        Activity main = ordersTab("13600136000", "trip1234");
        // row gives only the texts of the list item that holds 北京西站.
        assertTrue(row(main, "北京西站").containsAll(Arrays.asList("天安门", "进行中")));
        Activity details = openOrder(main, "北京西站");
        assertTrue(App.texts(details).contains("已接到乘客,正在前往目的地"));
        tap(details, "进入行程");
        App.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The trip intent carries a Bundle extra keyed by Bundle's class name, and inside it the
        // order parcelable keyed by TakeOrderBean's class name.
        TakeOrderBean order = shadowOf(details).peekNextStartedActivity().getBundleExtra(Bundle.class.getName())
                .getParcelable(TakeOrderBean.class.getName());
        assertEquals(5001, order.getId());
        Activity trip = App.follow(details);
        assertTrue(trip instanceof CommonOrderActivity);
        assertTrue(App.texts(trip).containsAll(Arrays.asList("前往目的地", "北京西站")));
    }

    @Test
    public void cancelAnOrderWithReasons() throws Exception {
        Activity main = ordersTab("13800138000", "abc12345");
        Activity cancel = open(openOrder(main, "首都机场T3航站楼"), "取消订单");
        App.waitFor(() -> App.texts(cancel).contains("联系不上乘客"));
        // Confirming with no reason chosen shows a message and keeps the screen open.
        tap(cancel, "确认取消");
        App.waitFor(() -> App.texts(cancel).contains("请至少选择一个取消原因"));
        assertFalse(cancel.isFinishing());
        tap(cancel, "联系不上乘客");
        tap(cancel, "车辆故障");
        tap(cancel, "确认取消");
        App.waitFor(cancel::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        JsonObject order = DriverServer.order(6012);
        assertEquals(6, order.get("status").getAsInt());
        // Titles come in the order the server stored them, which here is the order they were
        // tapped.
        assertEquals("[联系不上乘客, 车辆故障]", titles(order, "cancelReasons"));
        // The list reloads, and the order's row then shows 已取消.
        App.waitFor(() -> row(main, "首都机场T3航站楼").contains("已取消"));
    }

    @Test
    public void complainAboutThePassenger() throws Exception {
        Activity details = openOrder(ordersTab("13800138000", "abc12345"), "首都机场T3航站楼");
        Activity complaint = open(details, "投诉乘客");
        App.waitFor(() -> App.texts(complaint).contains("乘客拒绝支付"));
        tap(complaint, "乘客拒绝支付");
        tap(complaint, "提交");
        App.waitFor(complaint::isFinishing);
        assertEquals("投诉已提交，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertEquals("[乘客拒绝支付]", titles(DriverServer.order(6012), "complaints"));
        // A second complaint on the same order is refused with 该订单已投诉.
        Activity again = open(details, "投诉乘客");
        App.waitFor(() -> App.texts(again).contains("乘客态度恶劣"));
        tap(again, "乘客态度恶劣");
        tap(again, "提交");
        App.waitFor(() -> App.texts(again).contains("该订单已投诉"));
    }

    @Test
    public void costDetailsOfAPaidOrder() throws Exception {
        Activity details = openOrder(ordersTab("13800138000", "abc12345"), "三里屯太古里");
        assertTrue(App.texts(details).containsAll(Arrays.asList("已支付", "38.60", "行程已完成,费用已支付")));
        assertFalse(App.texts(details).contains("取消订单"));
        Activity cost = open(details, "费用明细");
        assertTrue(cost instanceof CostDetailsActivity);
        assertTrue(App.texts(cost).containsAll(Arrays.asList("实付金额", "38.60", "优惠券抵扣", "5.00", "其他费用", "2.00",
                "起步价", "19.00", "里程费", "12.60", "时长费", "3.00", "等待费", "路桥费")));
        // Fee lines missing from the order, such as 远途费, are not shown.
        assertFalse(App.texts(cost).contains("远途费"));
        tap(cost, "计费规则");
        Activity rules = App.follow(cost);
        assertTrue(rules instanceof WebViewActivity);
        WebView page = (WebView) App.find(rules.getWindow().getDecorView(), v -> v instanceof WebView);
        // The rules page address carries the order's serviceType=1.
        assertEquals("https://app.example/html/charge.html?serviceType=1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void replayTheRecordedTrace() throws Exception {
        Activity main = ordersTab("13800138000", "abc12345");
        // The local records are written before the details screen opens.
        recordTrip(6010, 1);
        Activity details = openOrder(main, "三里屯太古里");
        assertFalse(App.texts(details).contains("查看行程轨迹"));
        // The replay entry shows after four quick taps on the passenger's picture.
        for (int i = 0; i < 4; i++) {
            // Taps are made with performClick, one right after another, with no looper time
            // between them.
            details.findViewById(R.id.iv_header).performClick();
        }
        Activity trace = open(details, "查看行程轨迹");
        assertTrue(trace instanceof OrderTraceActivity);
        // The recorded distance and waiting time, the recorded line, then the processed one (trace stand-in).
        assertTrue(App.texts(trace).containsAll(Arrays.asList("2.9公里", "2分钟", "回放", "原始", "纠偏")));
        tap(trace, "纠偏");
        // Switching to the corrected line leaves the distance shown as 2.9公里.
        assertTrue(App.texts(trace).contains("2.9公里"));
        tap(trace, "回放");
        // While the replay runs, its button shows 暂停.
        assertTrue(App.texts(trace).contains("暂停"));
    }

    /**
     * The trip screen's record of a trip driven on this phone: each fix as it stores them while driving
     * (DistanceTimeEntity), then on arrival the track it uploads, kept locally (OrderTraceEntity).
     */
    private static void recordTrip(int orderId, int serviceType) {
        // The saved trace is a JSON array of objects with latitude, longitude and time. Each point
        // becomes one DistanceTimeEntity row, and the whole string is kept as one
        // OrderTraceEntity.
        String track = DriverServer.savedTrace(orderId);
        TakeOrderBean order = new TakeOrderBean();
        order.setId(orderId);
        order.setServiceType(serviceType);
        for (JsonElement point : JsonParser.parseString(track).getAsJsonArray()) {
            JsonObject fix = point.getAsJsonObject();
            DistanceTimeEntity.insert(order, fix.get("latitude").getAsDouble(), fix.get("longitude").getAsDouble(),
                    fix.get("time").getAsLong());
        }
        OrderTraceEntity.insert(orderId, serviceType, track, null);
    }

    /** Logs in by typing on the login screens, then opens the main screen's orders tab. */
    private static Activity ordersTab(String phone, String password) throws Exception {
        Activity login = App.start();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        tap(login, "下一步");
        Activity pwd = next(login);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText(password);
        tap(pwd, "登录");
        App.waitFor(pwd::isFinishing);
        // Hands the password screen's result back to the login screen, which then starts the main
        // screen.
        shadowOf(login).receiveResult(pwd.getIntent(), shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        Activity main = App.follow(login);
        assertTrue(main instanceof MainActivity);
        tap(main, "订单");
        // Waits until the first page has at least one item.
        App.waitFor(() -> ((RecyclerView) main.findViewById(R.id.xrv)).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Scrolls the order list to the row with this destination and taps it. */
    private static Activity openOrder(Activity main, String destination) throws Exception {
        RecyclerView list = main.findViewById(R.id.xrv);
        // Starts from the top, then scrolls 300 px at a time, at most 20 times (6000 px). Each
        // idle lets new rows bind before the texts are checked again.
        list.scrollToPosition(0);
        for (int i = 0; i < 20 && !App.texts(main).contains(destination); i++) {
            list.scrollBy(0, 300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the destination never showed, click's assert fails with "no" and the text.
        Activity details = open(main, destination);
        assertTrue(details instanceof OrderDetailsActivity);
        App.waitFor(() -> App.texts(details).contains(destination));
        return details;
    }

    /** The texts of the order list's row that shows this text. */
    private static List<String> row(Activity main, String text) {
        View view = App.find(main.findViewById(R.id.xrv), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        // Climbs until the parent is the RecyclerView, so the view is the whole list item.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return texts(view);
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last position is what makes the list ask for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String titles(JsonObject order, String key) {
        List<String> titles = new ArrayList<>();
        // Each element is an object whose title is collected. toString renders the list as "[a,
        // b]".
        for (JsonElement reason : order.getAsJsonArray(key)) {
            titles.add(reason.getAsJsonObject().get("title").getAsString());
        }
        return titles.toString();
    }

    private static View payWindow() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup must be showing, so a dismissed earlier one fails here.
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static Activity open(Activity from, String text) throws Exception {
        tap(from, text);
        return next(from);
    }

    private static Activity next(Activity shown) throws Exception {
        App.waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
        return App.follow(shown);
    }

    private static void tapDialog(String content, String button) throws InterruptedException {
        // A one-slot array lets the lambda keep the decor view. anyMatch stops at the first dialog
        // whose texts match, so root[0] holds that dialog's view.
        View[] root = new View[1];
        App.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> root[0] = d.getWindow().getDecorView()).anyMatch(v -> texts(v).contains(content)));
        click(root[0], button);
    }

    private static void tap(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view with this text, or its nearest parent that takes clicks (a list row). */
    private static void click(View root, String text) {
        // Matches the exact text, on a view that is shown.
        View view = App.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown());
        assertTrue("no " + text, view != null);
        // Climbs until a view has a click listener or is clickable; a list row may have a listener
        // without being marked clickable.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // The predicate always returns false, so App.find serves only to visit the views and its
        // result is ignored. Shown, non-empty TextViews are collected.
        App.find(root, v -> {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
            return false;
        });
        return texts;
    }
}
