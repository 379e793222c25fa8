/*
 * Walks the driver's "my" section under Robolectric against the stub server. Each test starts at
 * the app's start screen, types a phone and password, and opens the main screen's "my" tab through
 * my(). From there it chains screens with open(), which taps a label and follows the activity that
 * was started: wallet and withdrawal, bills, withdrawal records, evaluations, help and order
 * detection, system messages, assessment and rewards. weekday() pins joda's clock for the wallet's
 * withdraw window, and the @After step resets that clock and stops App so each test begins fresh.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.main.MainActivity;
import com.quaralix.czddsjdj.main.frag.my.assessment.AssessmentActivity;
import com.quaralix.czddsjdj.main.frag.my.evaluation.EvaluationActivity;
import com.quaralix.czddsjdj.main.frag.my.help.HelpActivity;
import com.quaralix.czddsjdj.main.frag.my.help.detection.OrderDetectionActivity;
import com.quaralix.czddsjdj.main.frag.my.set.cotactus.ContactUsActivity;
import com.quaralix.czddsjdj.main.frag.my.system.SystemActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.WalletActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.bill.BillActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.choosebank.ChooseBankActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.record.PresentRecordActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.record.detail.RecordDetailActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.withdraw.WithDrawActivity;
import com.quaralix.czddsjdj.webview.WebViewActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import stub.server.DriverServer;

/** The driver's "my" section: from the app's start and a typed login, through the "my" tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

    @Before
    public void grantPermissions() {
        // Granted before every test so neither the login nor the main screen stops to ask for a
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void stop() {
        // Restores joda's system clock, undoing any weekday() fix, so the next test sees real
        // time.
        DateTimeUtils.setCurrentMillisSystem();
        App.stop();
    }

    @Test
    public void walletShowsBalanceAndOpensItsScreens() throws Exception {
        // Withdrawing is open from Monday 09:00 to Tuesday 18:00 only: a Wednesday keeps the button off.
        weekday(3);
        Activity my = my();
        Activity wallet = open(my, "我的钱包");
        assertTrue(wallet instanceof WalletActivity);
        App.waitFor(() -> App.texts(wallet).contains("50.0元"));
        assertFalse(view(wallet, "提现").isEnabled());
        assertTrue(open(wallet, "提现记录") instanceof PresentRecordActivity);
        assertTrue(open(wallet, "账单明细") instanceof BillActivity);
        Activity rules = open(wallet, "提现规则");
        assertTrue(rules instanceof WebViewActivity);
        // The whole address, including its query parameters, must match exactly.
        assertEquals("https://driver-rules.example/html/rules.html?companyId=1&smallType=1", url(rules));
    }

    @Test
    public void withdrawToABankCard() throws Exception {
        // Monday 10:00 falls inside the withdraw window, so the button is enabled.
        weekday(1);
        Activity my = my();
        Activity draw = open(open(my, "我的钱包"), "提现");
        assertTrue(draw instanceof WithDrawActivity);
        App.waitFor(() -> App.texts(draw).contains("本次可提现金额为50.0"));
        assertTrue(App.texts(draw).contains("张师傅"));
        Activity banks = open(draw, "提现银行");
        assertTrue(banks instanceof ChooseBankActivity);
        App.waitFor(() -> App.texts(banks).contains("中国工商银行"));
        assertTrue(App.texts(banks).containsAll(Arrays.asList("中国建设银行", "中国农业银行", "招商银行")));
        tap(banks, "中国工商银行");
        assertTrue(banks.isFinishing());
        // Robolectric does not return a finished activity's result to its caller, so the bank
        // screen's result code and intent are passed back by hand.
        shadowOf(draw).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertTrue(App.texts(draw).contains("中国工商银行"));
        type(draw, R.id.et_card_number, "6222020200112230");
        type(draw, R.id.et_bank_name_detail, "北京东城支行");
        // 1500 is more than the 50.0 balance, so the request is refused. 30 is then accepted.
        type(draw, R.id.et_tixian_money, "1500");
        type(draw, R.id.et_pwd, "abc12345");
        tap(draw, "确认提现");
        App.waitFor(() -> App.texts(draw).contains("可提现金额不足"));
        type(draw, R.id.et_tixian_money, "30");
        tap(draw, "确认提现");
        App.waitFor(() -> App.texts(draw).contains("提现申请已提交"));
        // The server's balance and records, as the wallet shows them when opened again.
        Activity wallet = open(my, "我的钱包");
        // The balance of 50.0 minus the 30 withdrawn gives 20.0.
        App.waitFor(() -> App.texts(wallet).contains("20.0元"));
        Activity records = open(wallet, "提现记录");
        App.waitFor(() -> App.texts(records).contains("提现30.0元"));
        // A record's status is the text that comes right after its title in App.texts order.
        assertEquals("提现中", App.texts(records).get(App.texts(records).indexOf("提现30.0元") + 1));
    }

    @Test
    public void withdrawChecksShowTheirMessages() throws Exception {
        weekday(1);
        Activity draw = withdraw(my());
        type(draw, R.id.et_bank_name_detail, "北京支行");
        type(draw, R.id.et_tixian_money, "10");
        type(draw, R.id.et_pwd, "abc12345");
        // No or a wrong card number: the live check keeps the button off; its submit check names the field.
        View submit = view(draw, "确认提现");
        assertFalse(submit.isEnabled());
        submit.performClick();
        App.waitFor(() -> App.texts(draw).contains("银行卡号不能为空"));
        // Differs from the accepted number only in its last digit, and the live check rejects it.
        type(draw, R.id.et_card_number, "6222020200112231");
        assertFalse(submit.isEnabled());
        submit.performClick();
        App.waitFor(() -> App.texts(draw).contains("银行卡号不正确"));
        type(draw, R.id.et_card_number, "6222020200112230");
        // With a valid card, the server checks the password and refuses this one.
        type(draw, R.id.et_pwd, "abc99999");
        tap(draw, "确认提现");
        App.waitFor(() -> App.texts(draw).contains("密码错误"));
        // Tapping the holder's name only shows a message, because the holder field cannot be
        // changed.
        tap(draw, "张师傅");
        App.waitFor(() -> App.texts(draw).contains("不可更改持卡人姓名"));
    }

    @Test
    public void withdrawNeedsTheHoldersName() throws Exception {
        weekday(1);
        // This driver has no real name on the server, so the holder field stays empty.
        Activity draw = withdraw(my("13900139000", "qwer1234", "师傅"));
        type(draw, R.id.et_card_number, "6222020200112230");
        type(draw, R.id.et_bank_name_detail, "北京支行");
        type(draw, R.id.et_tixian_money, "100");
        type(draw, R.id.et_pwd, "qwer1234");
        View submit = view(draw, "确认提现");
        assertFalse(submit.isEnabled());
        submit.performClick();
        App.waitFor(() -> App.texts(draw).contains("持卡人姓名不能为空"));
    }

    @Test
    public void billsByMonthAndFilter() throws Exception {
        Activity bill = open(open(my(), "我的钱包"), "账单明细");
        // The month label is built from java's Calendar, and this test does not fix joda's clock.
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Calendar.getInstance().getTime());
        App.waitFor(() -> App.texts(bill).contains("246.0"));
        assertTrue(App.texts(bill).containsAll(Arrays.asList(month, "共计39.5元", "信息服务费", "-10.5")));
        // The income filter changes the shown total and drops the expense row.
        tap(bill, "收入");
        App.waitFor(() -> App.texts(bill).contains("256.5"));
        assertFalse(App.texts(bill).contains("-10.5"));
        tap(bill, "支出");
        App.waitFor(() -> App.texts(bill).contains("共计-10.5元"));
        // The left arrow goes one month back, keeping the filter.
        ((ViewGroup) bill.findViewById(R.id.tv_bill_date).getParent()).getChildAt(0).performClick();
        // The previous month is worked out from the first day of the current month and formatted
        // like the label.
        Calendar last = Calendar.getInstance();
        last.set(Calendar.DAY_OF_MONTH, 1);
        last.add(Calendar.MONTH, -1);
        // The expense total for the previous month, which shows that the filter was kept.
        App.waitFor(() -> App.texts(bill).contains("共计-200.0元"));
        assertTrue(App.texts(bill).contains(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(last.getTime())));
        tap(bill, "全部");
        App.waitFor(() -> App.texts(bill).contains("250.0"));
    }

    @Test
    public void withdrawalRecordsAndADetail() throws Exception {
        Activity records = open(open(my(), "我的钱包"), "提现记录");
        App.waitFor(() -> App.texts(records).contains("提现200.0元"));
        assertTrue(App.texts(records).containsAll(Arrays.asList("提现成功", "提现100.0元", "提现失败")));
        Activity detail = open(records, "提现200.0元");
        assertTrue(detail instanceof RecordDetailActivity);
        App.waitFor(() -> App.texts(detail).contains("已提现"));
        // The detail shows the bank with its branch and the card number masked except for its last
        // digits.
        assertTrue(App.texts(detail).containsAll(Arrays.asList("中国工商银行 北京东城支行", "6222 **** **** 0123")));
    }

    @Test
    public void passengerEvaluations() throws Exception {
        Activity evaluation = open(my(), "乘客评价");
        assertTrue(evaluation instanceof EvaluationActivity);
        App.waitFor(() -> App.texts(evaluation).contains("车里很干净"));
        // The average, counts per rating, tags and comments are the stub's evaluation figures.
        assertTrue(App.texts(evaluation).containsAll(Arrays.asList("4.40", "5", "3单", "1单", "0单", "驾驶平稳",
                "准时到达", "路线熟悉", "师傅很准时，开车很稳", "一般")));
    }

    @Test
    public void helpTopicsAndTheirPages() throws Exception {
        Activity help = open(my(), "帮助中心");
        assertTrue(help instanceof HelpActivity);
        App.waitFor(() -> App.texts(help).contains("如何提现？"));
        Activity page = open(help, "如何提现？");
        assertTrue(page instanceof WebViewActivity);
        assertEquals("https://help.example/html/questions.html?id=3&appType=1", url(page));
        assertTrue(open(help, "联系客服") instanceof ContactUsActivity);
    }

    @Test
    public void orderDetectionFindsWhyNoOrdersCome() throws Exception {
        // Marked online until the main screen takes the server's state, which then cannot undo 出车.
        DrApp.setIsOnline(true);
        Activity my = my();
        Activity detection = open(open(my, "帮助中心"), "听单检测");
        assertTrue(detection instanceof OrderDetectionActivity);
        tap(detection, "开始检测");
        // The checks run one a second (on RxJava's clock).
        App.waitFor(() -> App.texts(detection).contains("检测完毕"));
        assertTrue(App.texts(detection).containsAll(Arrays.asList("当前无法收听到订单，原因是", "司机未出车", "出车后才能收听订单播报。")));
        // Going online before the flag has taken the server's offline state would race with that
        // answer.
        App.waitFor(() -> !DrApp.isOnline());
        tap(my, "出车");
        App.waitFor(() -> App.texts(my).contains("听单中"));
        // Resets the check, then runs it again now that the driver is online.
        tap(detection, "重新检测");
        tap(detection, "开始检测");
        App.waitFor(() -> App.texts(detection).contains("当前可以收到满足以下条件的订单"));
        assertTrue(App.texts(detection).containsAll(Arrays.asList("专车", "起终点不限", "里程不限")));
    }

    @Test
    public void systemMessagesAreMarkedReadOnTheServer() throws Exception {
        Activity messages = open(my(), "系统消息");
        assertTrue(messages instanceof SystemActivity);
        App.waitFor(() -> App.texts(messages).contains("请勿向他人透露验证码和密码"));
        assertTrue(App.texts(messages).contains("新版本优化了听单体验"));
        tap(messages, "请勿向他人透露验证码和密码");
        // Tapping a plain message marks only that message read on the server.
        App.waitFor(() -> DriverServer.isMessageRead("10001", 1));
        assertFalse(DriverServer.isMessageRead("10001", 2));
        Activity page = open(messages, "新版本优化了听单体验");
        assertTrue(page instanceof WebViewActivity);
        assertEquals("https://notice.example/version.html", url(page));
        // Opening a message with a page marks it read as well.
        App.waitFor(() -> DriverServer.isMessageRead("10001", 2));
    }

    @Test
    public void weeklyAssessment() throws Exception {
        Activity assessment = open(my(), "我的考核");
        assertTrue(assessment instanceof AssessmentActivity);
        App.waitFor(() -> App.texts(assessment).contains("90%"));
        assertTrue(App.texts(assessment).containsAll(Arrays.asList("20单", "18单", "收入", "1520.50元", "1次", "25小时")));
        // The left arrow moves one period back, and that period's figures replace the first ones.
        assessment.findViewById(R.id.iv_time_left).performClick();
        App.waitFor(() -> App.texts(assessment).contains("100%"));
        assertTrue(App.texts(assessment).contains("12单"));
        // The second tap comes more than a second after the first. The period reached then has no
        // data, so the empty view shows and the data view hides.
        Thread.sleep(1100);
        assessment.findViewById(R.id.iv_time_left).performClick();
        App.waitFor(() -> assessment.findViewById(R.id.rl_no_data).isShown());
        assertFalse(assessment.findViewById(R.id.sv_data).isShown());
    }

    @Test
    public void rewardsAreNotOpenYet() throws Exception {
        Activity my = my();
        tap(my, "我的奖励");
        assertEquals("暂未开发", ShadowToast.getTextOfLatestToast());
        // peek leaves the queue unchanged and returns null when nothing was started.
        assertNull(shadowOf(my).peekNextStartedActivity());
    }

    private static Activity my() throws Exception {
        // The default driver, who has a real name on the server.
        return my("13800138000", "abc12345", "张师傅");
    }

    /** The app's start, a typed password login, then the main screen's "my" tab. */
    private static Activity my(String phone, String password, String name) throws Exception {
        Activity login = App.start();
        type(login, R.id.et_phone, phone);
        tap(login, "下一步");
        // Waits until the password screen has been started before following it.
        Activity pwd = next(login);
        type(pwd, R.id.et_pwd, password);
        tap(pwd, "登录");
        App.waitFor(pwd::isFinishing);
        // The login screen gets the password screen's result by hand and then starts the main
        // screen.
        shadowOf(login).receiveResult(pwd.getIntent(), shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        Activity main = App.follow(login);
        assertTrue(main instanceof MainActivity);
        tap(main, "我的");
        // Waiting for the name confirms the profile request has loaded.
        App.waitFor(() -> App.texts(main).contains(name));
        return main;
    }

    /** Opens the withdraw screen from the wallet and picks a bank on the bank screen. */
    private static Activity withdraw(Activity my) throws Exception {
        Activity draw = open(open(my, "我的钱包"), "提现");
        Activity banks = open(draw, "提现银行");
        App.waitFor(() -> App.texts(banks).contains("招商银行"));
        tap(banks, "招商银行");
        // Passes the chosen bank back as in withdrawToABankCard.
        shadowOf(draw).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        return draw;
    }

    /** Fixes joda's clock (the wallet's withdraw window) to 10:00 on this weekday (1 = Monday) of this week. */
    private static void weekday(int day) {
        // withDayOfWeek stays within the current ISO week, so the chosen day may come before or
        // after today. For example, on a Friday weekday(1) gives this week's Monday at 10:00.
        DateTimeUtils.setCurrentMillisFixed(DateTime.now().withDayOfWeek(day).withTime(10, 0, 0, 0).getMillis());
    }

    private static Activity open(Activity from, String row) throws Exception {
        tap(from, row);
        // App.follow is expected to return the activity the tap started.
        return App.follow(from);
    }

    private static Activity next(Activity shown) throws Exception {
        // Unlike open, this waits because the next screen starts only after the server answers.
        App.waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
        return App.follow(shown);
    }

    private static String url(Activity web) {
        // Reads the last URL loaded by the first WebView under the window's decor view.
        return shadowOf((WebView) App.find(web.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadedUrl();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The clickable view showing this text (or its nearest clickable parent, as for a list row). */
    private static View view(Activity activity, String text) {
        View view = App.find(activity.getWindow().getDecorView(), v -> v instanceof TextView
                && text.contentEquals(((TextView) v).getText()) && v.isShown());
        // The failure message names the missing text.
        assertTrue("no " + text, view != null);
        // Climbs until a view has a listener or is marked clickable, as a list row is.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view showing this text, as a finger would (only when enabled). */
    private static void tap(Activity activity, String text) {
        View view = view(activity, text);
        // A disabled view fails the test with its text as the message, since a finger could not
        // press it.
        assertTrue(text, view.isEnabled());
        view.performClick();
    }
}
