/*
 * Exercises the settings and account screens that open from the main screen's "my" tab, and checks
 * both the screens and what changed behind them. Each test signs in through main(), opens screens
 * by tapping rows and following the activity that was started, and checks toasts, the stored
 * preferences in SpHelper, the intents that were sent, and the server's state. The password and
 * phone tests finish by logging in through the API directly, which shows the server took the
 * change. Some screens delay their next step on RxJava's clock, so next and tapDialog wait in real
 * time.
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
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.app.AppStorage;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.quaralix.czddsjdj.login.bean.TokenBean;
import com.quaralix.czddsjdj.main.MainActivity;
import com.quaralix.czddsjdj.main.frag.my.set.SetActivity;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.quaralix.czddsjdj.welcome.WelcomeActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.utils.sp.SpHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import stub.server.DriverServer;

/** Settings and account screens, opened from the main screen's "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void keepScreenOnTakesEffectWhenLeavingSettings() throws Exception {
        Activity main = main();
        tap(main, "设置");
        // Built through an ActivityController from the started intent, instead of being followed,
        // so that the test can pause and stop it itself.
        ActivityController<SetActivity> set = Robolectric.buildActivity(SetActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        App.find(set.get().getWindow().getDecorView(), v -> v instanceof SwitchCompat).performClick();
        // The switch stores SCREEN_LIGHT at once, but the wake lock is taken only when the
        // settings screen stops.
        assertTrue(SpHelper.getInstance().getBoolean("SCREEN_LIGHT", false));
        App.waitFor(() -> App.texts(set.get()).contains("退出设置界面后 屏幕常亮生效"));
        set.pause().stop();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        App.waitFor(() -> App.texts(main).contains("已设置屏幕常亮，将以低亮度保持常亮"));
    }

    @Test
    public void changePassword() throws Exception {
        Activity main = main();
        Activity set = settings(main);
        Activity pwd = open(set, "修改密码");
        // Submitting an empty form first reports the missing old password.
        tap(pwd, "确认修改");
        App.waitFor(() -> App.texts(pwd).contains("请输入旧密码"));
        type(pwd, "请输入原密码", "abc12345");
        // A new password of digits only fails the letters-and-digits rule, even though it is 8
        // characters long.
        type(pwd, "请输入新密码（8-16位）", "12345678");
        tap(pwd, "确认修改");
        App.waitFor(() -> App.texts(pwd).contains("密码必须为8-16位字母数字组合"));
        // From here on the fields are set by id.
        type(pwd, R.id.et_old_pwd, "wrong1234");
        type(pwd, R.id.et_new_pwd, "new12345");
        tap(pwd, "确认修改");
        App.waitFor(() -> App.texts(pwd).contains("原密码错误"));
        type(pwd, R.id.et_old_pwd, "abc12345");
        tap(pwd, "确认修改");
        App.waitFor(pwd::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // After the change the settings screen leads to the login screen and the main screen has
        // finished.
        assertTrue(back(set, pwd) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // A fresh start also lands on the login screen, so the stored login is gone.
        assertTrue(App.launcher(new Intent(set, WelcomeActivity.class)) instanceof LoginActivity);
        assertEquals(200, login("13800138000", "new12345").getCode());
        // The server accepts the new password with code 200 and refuses the old one with another
        // code.
        assertEquals(1007, login("13800138000", "abc12345").getCode());
    }

    @Test
    public void changePhone() throws Exception {
        Activity main = main();
        Activity set = settings(main);
        Activity phone = open(set, "更换手机号");
        type(phone, "请输入新手机号", "13700137000");
        tap(phone, "获取验证码");
        // Waits until the server has recorded a code for the new number and the button shows its
        // resend countdown.
        App.waitFor(() -> DriverServer.lastSmsCode("13700137000") != null
                && App.texts(phone).stream().anyMatch(t -> t.endsWith(" 秒后重发")));
        tap(phone, "确认更换");
        App.waitFor(() -> App.texts(phone).contains("请输入验证码"));
        // Types the code that the server sent to the new number.
        type(phone, "请输入验证码", DriverServer.lastSmsCode("13700137000"));
        tap(phone, "确认更换");
        App.waitFor(phone::isFinishing);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
        Activity login = back(set, phone);
        assertTrue(login instanceof LoginActivity);
        assertTrue(App.launcher(new Intent(set, WelcomeActivity.class)) instanceof LoginActivity);
        assertEquals(200, login("13700137000", "abc12345").getCode());
        // The old number no longer logs in.
        assertEquals(1006, login("13800138000", "abc12345").getCode());
    }

    @Test
    public void navigationPreferences() throws Exception {
        Activity set = settings(main());
        Activity navi = open(set, "导航设置");
        assertTrue(App.texts(navi).containsAll(Arrays.asList("跟随车头", "始终日间")));
        tap(navi, "地图朝向");
        // Item positions map straight to the stored values: 1 for the map direction, 2 for the day
        // and night mode.
        choose(1);
        tap(navi, "日夜模式");
        choose(2);
        App.find(navi.getWindow().getDecorView(), v -> v instanceof SwitchCompat).performClick();
        // The keys and reads of the navigation screens (NaviViewModel, CommonOrderPresenter).
        assertEquals(1, SpHelper.getInstance().getInt("HEAD_DIRECTION", 0));
        assertEquals(2, SpHelper.getInstance().getInt("NIGHT_MODE", 0));
        assertFalse(SpHelper.getInstance().getBoolean("NAVI_TRAFFIC", true));
        // Opening the screen again shows the stored choices as text.
        Activity again = open(set, "导航设置");
        assertTrue(App.texts(again).containsAll(Arrays.asList("始终向北", "自动切换")));
    }

    @Test
    public void sendFeedback() throws Exception {
        Activity advice = open(settings(main()), "意见反馈");
        tap(advice, "提交");
        App.waitFor(() -> App.texts(advice).contains("请输入意见或者建议"));
        type(advice, "请输入您的意见或建议", "接单提示音太小");
        // The limit is 300 characters. 接单提示音太小 is 7 characters long, so 300 - 7 = 293 remain.
        assertTrue(App.texts(advice).contains("你还可以输入293个字"));
        tap(advice, "提交");
        App.waitFor(() -> App.texts(advice).contains("提交成功，感谢您的反馈"));
        // A successful submit empties the field.
        assertEquals("", ((EditText) advice.findViewById(R.id.et_advice)).getText().toString());
    }

    @Test
    public void contactUsCallsTheServicePhone() throws Exception {
        // ACTION_CALL needs CALL_PHONE, so the tap can start the call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity contact = open(settings(main()), "联系我们");
        App.waitFor(() -> App.texts(contact).contains("400-000-0000"));
        tap(contact, "400-000-0000");
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void checkForUpdateAndInstall() throws Exception {
        Activity set = settings(main());
        tap(set, "检查更新");
        // Before any release is published, a check reports that the app is up to date.
        App.waitFor(() -> App.texts(set).contains("已是最新版本"));
        DriverServer.publishRelease("1.1", 2, 0, "修复已知问题");
        tap(set, "检查更新");
        tapDialog("立即升级");
        // The download is named after the app name and the version, followed by .apk.
        File apk = new File(AppStorage.DOWNLOAD_DIR, set.getString(R.string.app_name) + "1.1.apk");
        // The install intent is started on the application once the download has finished.
        App.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("正在下载" + apk.getName()));
        // The downloaded file is exactly the 7 bytes of the text "apk 1.1".
        assertEquals("apk 1.1".length(), apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is offered through the app's file provider as a content URI, not as a file
        // path.
        assertEquals("content://com.quaralix.czddsjdj.fileProvider/files/download/" + apk.getName(),
                install.getData().getScheme() + "://" + install.getData().getAuthority() + install.getData().getPath());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity about = open(settings(main()), "关于我们");
        assertTrue(about instanceof WebViewActivity);
        assertTrue(App.texts(about).contains("关于我们"));
        WebView web = (WebView) App.find(about.getWindow().getDecorView(), v -> v instanceof WebView);
        // The loaded page carries the version name as a query parameter.
        assertEquals("https://app.example/html/about.html?ves=V 1.0", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logout() throws Exception {
        Activity main = main();
        Activity set = settings(main);
        tap(set, "退出登录");
        // Logging out waits for this confirmation.
        tapDialog("确定");
        App.waitFor(() -> App.texts(set).contains("退出成功"));
        assertTrue(main.isFinishing());
        assertTrue(next(set) instanceof LoginActivity);
        assertTrue(App.launcher(new Intent(set, WelcomeActivity.class)) instanceof LoginActivity);
    }

    /** The app's start, then a stored login (as the login screen stores it), then the next start: the main screen. */
    private static Activity main() throws Exception {
        // A first start with no stored login lands on the login screen.
        assertTrue(App.start() instanceof LoginActivity);
        Activity main = App.startAs("13800138000", "abc12345");
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** The "my" tab's settings row. */
    private static Activity settings(Activity main) throws Exception {
        Activity set = open(main, "设置");
        assertTrue(set instanceof SetActivity);
        return set;
    }

    /**
     * Calls the login API directly, outside any screen, and blocks on the first response. The
     * password goes through CryptoUtils.getMD5 and the phone through CryptoUtils.encryptHttp; the
     * other arguments are fixed blanks and zeros.
     */
    private static HttpResponse<TokenBean> login(String phone, String pwd) {
        return DriverApi.ApiService.getInstance().login(CryptoUtils.encryptHttp(phone), 1, "", CryptoUtils.getMD5(pwd),
                "", "", "", "", "", 0, 0, "", "", "").toBlocking().first();
    }

    /**
     * Taps a row and follows the screen it opened.
     */
    private static Activity open(Activity from, String row) throws Exception {
        tap(from, row);
        return App.follow(from);
    }

    /** Hands a finished child's result to the screen that started it, then follows what it opens. */
    private static Activity back(Activity parent, Activity child) throws Exception {
        // Unlike returnResult in RegisterTest, the child is not checked for finishing here, and
        // the next screen is awaited before it is followed.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return next(parent);
    }

    /** Waits (real time: the code delays on RxJava's clock) for the screen this one opens, and follows it. */
    private static Activity next(Activity activity) throws Exception {
        App.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return App.follow(activity);
    }

    /** Clicks the clickable view that shows this text, as a finger would. */
    private static void tap(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Waits for a shown dialog with this text, then clicks it. */
    private static void tapDialog(String text) throws InterruptedException {
        // A one-element array lets the lambda record each dialog's root as it is checked. anyMatch
        // stops at the first root that holds the text, so root[0] ends on that dialog.
        View[] root = new View[1];
        App.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> root[0] = d.getWindow().getDecorView()).anyMatch(v -> App.find(v, t -> t instanceof TextView
                        && text.equals(((TextView) t).getText().toString())) != null));
        click(root[0], text);
    }

    /**
     * Climbs to the nearest ancestor with a click listener, with no stop at CompoundButtons and no
     * looper idle afterwards.
     */
    private static void click(View root, String text) {
        View view = App.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())
                && v.isShown());
        assertTrue("no " + text, view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(text, view.isEnabled() && view.isClickable());
        view.performClick();
    }

    /** Picks an item of the shown action sheet. */
    private static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) App.find(dialog.getWindow().getDecorView(), v -> v instanceof ListView);
        list.performItemClick(null, position, position);
        // Picking an item must close the sheet.
        assertFalse(dialog.isShowing());
    }

    /**
     * Finds the EditText by its hint; the version below finds it by id instead.
     */
    private static void type(Activity activity, String hint, String text) {
        ((EditText) App.find(activity.getWindow().getDecorView(),
                v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())))).setText(text);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
