/*
 * Drives the login flows from the launcher against the server replacement. They cover routing by
 * phone, password login and its stored token, SMS registration and password reset, the rules list
 * and its web page, and the input checks. Screens are filled by field id, tapped by visible text
 * and followed to the activities they start. Results climb back up the chain only when
 * returnResult hands them over. Helpers that need a server answer call waitFor before following,
 * since answers arrive on other threads.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quaralix.czddsjdj.login.layrule.LayRuleActivity;
import com.quaralix.czddsjdj.login.password.PwdActivity;
import com.quaralix.czddsjdj.login.password.SetPwdActivity;
import com.quaralix.czddsjdj.login.password.VerificationCodeActivity;
import com.quaralix.czddsjdj.main.MainActivity;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.quaralix.czddsjdj.welcome.WelcomeActivity;
import com.zalnonix.utils.sp.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.DriverServer;

/** Login jobs from the app's start, on typed input against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The server's answer for this phone opens the password screen. NEW_PHONE below is routed to
     * SMS registration instead.
     */
    private static final String DRIVER = "13800138000";
    private static final String NEW_PHONE = "13700137000";

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void phoneRoutesToPasswordOrRegistration() throws Exception {
        // Each call starts a fresh launcher; both chains of screens stay open until App.stop
        // destroys them.
        assertTrue(enterPhone(App.start(), DRIVER) instanceof PwdActivity);
        assertTrue(enterPhone(App.start(), NEW_PHONE) instanceof VerificationCodeActivity);
    }

    @Test
    public void passwordLoginLandsOnMainAndIsKeptForNextStart() throws Exception {
        Activity login = App.start();
        Activity main = logIn(login, enterPhone(login, DRIVER), "abc12345");
        assertTrue(main instanceof MainActivity);
        // The login id is the one the server replacement hands back for this account; the token
        // only has to be non-empty.
        assertEquals("10001", SpHelper.getInstance().getString("KEY_LOGIN_ID"));
        assertFalse(SpHelper.getInstance().getString("KEY_TOKEN").isEmpty());
        // The stored login stays in SpHelper after the main screen finishes, and the new welcome
        // screen reads it.
        main.finish();
        // The next start, against the same server (so the stored token stays valid).
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        assertTrue(App.launcher(launcher) instanceof MainActivity);
    }

    @Test
    public void newPhoneRegistersWithSmsCodeAndPassword() throws Exception {
        Activity login = App.start();
        Activity sms = enterPhone(login, NEW_PHONE);
        // typeSmsCode reads the code the server replacement recorded for the phone.
        Activity setPwd = typeSmsCode(sms, NEW_PHONE);
        assertTrue(setPwd instanceof SetPwdActivity);
        type(setPwd, R.id.et_pwd, "new12345");
        click(setPwd, "确定");
        App.waitFor(setPwd::isFinishing);
        // Results climb back one screen at a time: set password to SMS, then SMS to login, and
        // login then opens the password screen.
        returnResult(setPwd, sms);
        Activity pwd = returnResult(sms, login);
        assertTrue(pwd instanceof PwdActivity);
        assertTrue(logIn(login, pwd, "new12345") instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndLogsIn() throws Exception {
        Activity login = App.start();
        Activity pwd = enterPhone(login, DRIVER);
        click(pwd, "忘记密码？");
        // The forgot link starts the SMS screen from the password screen, so this chain is one
        // level deeper than registration.
        Activity sms = App.follow(pwd);
        Activity setPwd = typeSmsCode(sms, DRIVER);
        type(setPwd, R.id.et_pwd, "new54321");
        click(setPwd, "确定");
        App.waitFor(setPwd::isFinishing);
        returnResult(setPwd, sms);
        returnResult(sms, pwd);
        // The password screen finishes only after the reset result reaches it; its result then
        // sends login to the main screen.
        App.waitFor(pwd::isFinishing);
        assertTrue(returnResult(pwd, login) instanceof MainActivity);
    }

    @Test
    public void rulesLinkListsServerTopicsAndOpensOne() throws Exception {
        Activity login = App.start();
        click(login, "登录即代表同意《司机服务规则》");
        Activity rules = App.follow(login);
        assertTrue(rules instanceof LayRuleActivity);
        // The topics come from the server, so this waits for one of them before checking all
        // three.
        App.waitFor(() -> App.texts(rules).contains("隐私政策"));
        assertTrue(App.texts(rules).containsAll(Arrays.asList("司机服务协议", "隐私政策", "计费规则")));
        click(rules, "隐私政策");
        Activity web = App.follow(rules);
        assertTrue(web instanceof WebViewActivity);
        WebView page = (WebView) App.find(web.getWindow().getDecorView(), v -> v instanceof WebView);
        // The WebView shadow records the last URL passed to it, which is checked here.
        assertEquals("https://app.example/html/protocol.html?id=2", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void phoneChecksShowTheirMessages() throws Exception {
        Activity login = App.start();
        // An empty phone is refused first. The next number has eleven digits but is still refused.
        click(login, "下一步");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "12345678901");
        click(login, "下一步");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Neither tap started a screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        Activity pwd = enterPhone(App.start(), DRIVER);
        type(pwd, R.id.et_pwd, "wrong1234");
        click(pwd, "登录");
        // The server's message shows on the password screen's own views, not as a toast.
        App.waitFor(() -> App.texts(pwd).contains("密码错误"));
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void codePastedWithAnExtraDigitKeepsTheFirstFour() throws Exception {
        Activity sms = enterPhone(App.start(), NEW_PHONE);
        App.waitFor(() -> DriverServer.lastSmsCode(NEW_PHONE) != null);
        // The whole code plus one extra digit is set in one call, as a paste would do; the screen
        // still moves on to set password.
        type(sms, R.id.et, DriverServer.lastSmsCode(NEW_PHONE) + "0");
        assertTrue(next(sms) instanceof SetPwdActivity);
    }

    @Test
    public void sixCharacterPasswordEnablesLogin() throws Exception {
        Activity pwd = enterPhone(App.start(), DRIVER);
        type(pwd, R.id.et_pwd, "abc123");
        // Only the enabled state is read; no tap is made.
        assertTrue(App.find(pwd.getWindow().getDecorView(), v -> v instanceof TextView
                && "登录".contentEquals(((TextView) v).getText())).isEnabled());
    }

    @Test
    public void setPasswordChecksItsRule() throws Exception {
        Activity setPwd = typeSmsCode(enterPhone(App.start(), NEW_PHONE), NEW_PHONE);
        // Four characters keep confirm disabled. Eight digits enable it, but the tap is refused
        // with the rule message, so the mix of letters and digits is checked on submit.
        type(setPwd, R.id.et_pwd, "ab12");
        assertFalse(App.find(setPwd.getWindow().getDecorView(), v -> v instanceof TextView
                && "确定".contentEquals(((TextView) v).getText())).isEnabled());
        type(setPwd, R.id.et_pwd, "12345678");
        click(setPwd, "确定");
        assertEquals("密码必须为8-16位字母数字组合", ShadowToast.getTextOfLatestToast());
    }

    /** Types the phone on the login screen, taps next and follows to the screen the server's answer opens. */
    private static Activity enterPhone(Activity login, String phone) throws Exception {
        type(login, R.id.et_phone, phone);
        click(login, "下一步");
        return next(login);
    }

    /** Types the password, taps login, hands the password screen's result to the login screen and follows it. */
    private static Activity logIn(Activity login, Activity pwd, String password) throws Exception {
        type(pwd, R.id.et_pwd, password);
        click(pwd, "登录");
        App.waitFor(pwd::isFinishing);
        return returnResult(pwd, login);
    }

    /** Types the code the server sent, one digit at a time as the keyboard does, and follows to the next screen. */
    private static Activity typeSmsCode(Activity sms, String phone) throws Exception {
        App.waitFor(() -> DriverServer.lastSmsCode(phone) != null);
        // Each call sets the field to a single digit and fires the text watchers once per digit.
        for (char digit : DriverServer.lastSmsCode(phone).toCharArray()) {
            type(sms, R.id.et, String.valueOf(digit));
        }
        return next(sms);
    }

    /** Waits for the screen to start another (after a server answer) and follows to it. */
    private static Activity next(Activity shown) throws Exception {
        // peek leaves the intent queued, so follow can still take it.
        App.waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
        return App.follow(shown);
    }

    /** Hands a finished screen's result to the screen that started it, and follows what that one starts. */
    private static Activity returnResult(Activity child, Activity parent) throws Exception {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return App.follow(parent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view showing the text (or its nearest clickable parent, as for a list row). */
    private static void click(Activity activity, String text) {
        View view = App.find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        // Climbs to the nearest clickable parent, as a list row's text view is not itself
        // clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
