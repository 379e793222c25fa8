/*
 * Drives the home tab's registration, walk-in order and line listening screens end to end under
 * Robolectric, from the app's start through to what the server records. Each test signs in through
 * App.startAs, walks screen to screen with App.follow, and hands results back up the chain with
 * returnResult, much as the framework would. Taps, typing, wheel turns and camera answers are
 * simulated by the private helpers below: they search the view tree for shown text or hints and
 * then idle the main looper. The server-side results are read back through DriverServer: stored
 * registrations and uploaded photo bytes.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaralix.czddsjdj.main.frag.cygo.createorder.CreateDjOrderActivity;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.CommonRegisterActivity;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.car.RegisterCarActivity;
import com.quaralix.czddsjdj.main.frag.cygo.register.type.RegisterTypeActivity;
import com.quaralix.czddsjdj.main.frag.cygo.registerdriver.RegisterDjDriverActivity;
import com.quaralix.czddsjdj.main.mode.ZXModeActivity;
import com.quaralix.czddsjdj.main.mode.route.ZXRouteActivity;
import com.quaralix.czddsjdj.main.webview.RegistrationDisplayActivity;
import com.quaralix.czddsjdj.order.common.CommonOrderActivity;
import com.zalnonix.ui.widget.picker.wheelpicker.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import stub.server.DriverServer;

/**
 * The home tab's jobs from the app's start against the server replacement: a new driver
 * (seed 13900139000, no service type) registers; a designated driver (13500135000) creates an
 * order for a walk-in customer; a ZX line driver (13500135001) sets which orders to listen to.
 * (ModelActivity is started by nothing in the app.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class RegisterTest {

    /**
     * The account every registration test signs in with. It has no service type, so the home tab
     * offers the register button.
     */
    private static final String NEW_DRIVER = "13900139000";
    private static final String ID_CARD = "11010519491231002X";

    /**
     * Runs before every test, so that reading the position and starting the camera never stop at a
     * permission request.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void chooseRegistrationType() throws Exception {
        // App.startAs signs in with a phone and password and returns the main screen, which
        // registerTypes then takes to the type list.
        Activity types = registerTypes(App.startAs(NEW_DRIVER, "qwer1234"));
        assertTrue(App.texts(types).containsAll(Arrays.asList("专车", "代驾", "出租车", "快车", "专线",
                "驾驶自己的车辆接送乘客", "城际专线，按班次接送乘客")));
        // 代驾 opens an information page first instead of a form; the taxi type goes straight to the
        // common form.
        tap(types, "代驾");
        assertTrue(App.follow(types) instanceof RegistrationDisplayActivity);
        tap(types, "出租车");
        Activity taxi = App.follow(types);
        assertTrue(taxi instanceof CommonRegisterActivity);
        assertTrue(App.texts(taxi).containsAll(Arrays.asList("出租车司机注册", "人车合影")));
        assertFalse(App.texts(taxi).contains("车辆品牌型号"));
    }

    @Test
    public void registerPremiumCarPutsTheApplicationInReview() throws Exception {
        Activity main = App.startAs(NEW_DRIVER, "qwer1234");
        Activity form = commonForm(main, "专车");
        assertTrue(App.texts(form).contains("专车车主加盟"));
        tap(form, "服务城市");
        Activity cities = App.follow(form);
        tap(cities, "杭州市");
        returnResult(cities, form);
        tap(form, "服务类型");
        // The second service type item, which later reads back as 商务型 on the form and 12 as the
        // stored smallType.
        choose(1);
        tap(form, "真实姓名");
        enter("王小明");
        tap(form, "身份证号");
        enter(ID_CARD);
        tap(form, "驾驶证");
        photo(form);
        tap(form, "驾驶证领证日期");
        // Turns the year back five, which the form shows as yearsAgo(5, ...) and the server stores
        // as yearsAgoMillis(5), the midnight of that day.
        wheel(form, 5);
        tap(form, "确定");
        tap(form, "车牌号");
        // The 浙 key may lie outside the rows shown at first, so the shown lists are scrolled until
        // it appears.
        scrollTo(form, "浙");
        tap(form, "浙");
        tap(form, "车辆品牌型号");
        Activity cars = App.follow(form);
        assertTrue(cars instanceof RegisterCarActivity);
        App.waitFor(() -> App.texts(cars).containsAll(Arrays.asList("热门品牌", "别克", "日产")));
        tap(cars, "大众");
        App.waitFor(() -> App.texts(cars).contains("帕萨特 中型车"));
        tap(cars, "帕萨特 中型车");
        tap(cars, "白色");
        returnResult(cars, form);
        tap(form, "车辆所有人");
        enter("王小明");
        tap(form, "车辆注册日期");
        wheel(form, 2);
        tap(form, "确定");
        tap(form, "行驶证照片");
        photo(form);
        // A four-character plate is too short, so the first submit only shows the plate error and
        // leaves the form open.
        tapHint(form, "请输入车牌号");
        enter("A123");
        tap(form, "提交");
        assertTrue(App.texts(form).contains("请输入正确的车牌号"));
        // Tapping the shown plate text reopens its input dialog, where the six-character plate
        // replaces it.
        tap(form, "A123");
        enter("A12345");
        assertTrue(App.texts(form).containsAll(Arrays.asList("杭州市", "商务型", "王小明", ID_CARD, yearsAgo(5, "yyyy年MM月dd日"),
                "浙", "A12345", "大众·帕萨特·白色", yearsAgo(2, "yyyy年MM月dd日"))));
        tap(form, "提交");
        // The form finishing is the sign that the submit reached the server and succeeded.
        App.waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        App.waitFor(() -> App.texts(main).contains("资料审核中"));
        assertTrue(App.texts(main).containsAll(Arrays.asList("姓名：王小明", "手机号：" + NEW_DRIVER, "重新注册")));
        JsonObject registration = DriverServer.registration("10002");
        assertEquals("1", registration.get("bigType").getAsString());
        assertEquals("12", registration.get("smallType").getAsString());
        assertEquals("330100", registration.get("cityCode").getAsString());
        assertEquals(ID_CARD, registration.get("idCard").getAsString());
        // The stored plate joins the chosen province key and the typed characters: 浙 + A12345.
        assertEquals("浙A12345", registration.get("carNo").getAsString());
        assertEquals("301", registration.get("carModel").getAsString());
        assertEquals("白色", registration.get("carColor").getAsString());
        // Compared to the millisecond: the date must be stored at local midnight, which is the
        // value yearsAgoMillis builds.
        assertEquals(yearsAgoMillis(5), registration.get("getDriverLicenseDate").getAsLong());
        assertStoredPhoto(registration.get("driverLicense").getAsString());
        assertStoredPhoto(registration.get("drivingLicense").getAsString());
    }

    @Test
    public void registrationFormChecks() throws Exception {
        // The 快车 form is already filled in with 杭州市, the city of the position that registerTypes
        // set.
        Activity form = commonForm(App.startAs(NEW_DRIVER, "qwer1234"), "快车");
        assertTrue(App.texts(form).contains("杭州市"));
        tap(form, "身份证号");
        enter("110105194912310");
        assertTrue(App.texts(form).contains("请输入正确的身份证号码"));
        // The ID field keeps nothing when the check fails.
        assertFalse(App.texts(form).contains("110105194912310"));
        tap(form, "服务城市");
        Activity cities = App.follow(form);
        tap(cities, "北京市");
        returnResult(cities, form);
        tap(form, "提交");
        assertTrue(App.texts(form).contains("请输入司机姓名"));
        // No registration is stored after a submit that fails its checks.
        assertNull(DriverServer.registration("10002"));
    }

    @Test
    public void registerDesignatedDriver() throws Exception {
        Activity main = App.startAs(NEW_DRIVER, "qwer1234");
        Activity types = registerTypes(main);
        tap(types, "代驾");
        Activity display = App.follow(types);
        tap(display, "确定");
        Activity form = App.follow(display);
        assertTrue(form instanceof RegisterDjDriverActivity);
        tap(form, "服务城市");
        Activity cities = App.follow(form);
        tap(cities, "北京市");
        returnResult(cities, form);
        tap(form, "真实姓名");
        enter("李大伟", "确认");
        tap(form, "身份证号");
        enter(ID_CARD, "确认");
        tap(form, "身份证照片");
        // The first item of the photo sheet is the camera, which djPhoto then answers.
        choose(0);
        djPhoto(form);
        tap(form, "初次领证日期");
        NumberPicker year = (NumberPicker) App.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof NumberPicker);
        tapWheel(year, false);
        tapWheel(year, false);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        tap(form, "准驾车型");
        // One tap on the lower item moves the licence type wheel to the next type, which reads C2.
        tapWheel(App.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker), true);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(form, "驾驶证照片");
        choose(0);
        djPhoto(form);
        assertTrue(App.texts(form).containsAll(Arrays.asList("北京市", "李大伟", ID_CARD, yearsAgo(2, "yyyy-MM-dd"), "C2")));
        tap(form, "提交审核");
        App.waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The display page waits for the form's result and finishes once it has it, so its own
        // follow is not used.
        returnResult(form, display);
        assertTrue(display.isFinishing());
        App.waitFor(() -> App.texts(main).contains("资料审核中"));
        assertTrue(App.texts(main).contains("姓名：李大伟"));
        JsonObject registration = DriverServer.registration("10002");
        assertEquals("2", registration.get("bigType").getAsString());
        assertEquals("110100", registration.get("cityAdcode").getAsString());
        assertEquals("C2", registration.get("driverLicenseType").getAsString());
        assertStoredPhoto(registration.get("idCardPhoto").getAsString());
        assertStoredPhoto(registration.get("drivingLicensePhoto").getAsString());
    }

    /**
     * Shows the order of the checks: the name is checked before the ID, and a 17-character ID is
     * refused as soon as it is entered.
     */
    @Test
    public void designatedDriverFormChecks() throws Exception {
        Activity types = registerTypes(App.startAs(NEW_DRIVER, "qwer1234"));
        tap(types, "代驾");
        Activity display = App.follow(types);
        tap(display, "确定");
        Activity form = App.follow(display);
        tap(form, "提交审核");
        assertTrue(App.texts(form).contains("姓名不能为空"));
        tap(form, "身份证号");
        enter("11010519491231002", "确认");
        assertTrue(App.texts(form).contains("身份证不正确"));
        tap(form, "真实姓名");
        enter("李大伟", "确认");
        tap(form, "提交审核");
        assertTrue(App.texts(form).contains("身份证不能为空"));
    }

    @Test
    public void createOrderForWalkInCustomer() throws Exception {
        Activity create = createOrderScreen();
        tapHint(create, "您要去哪儿");
        Activity map = App.follow(create);
        tapHint(map, "您要去哪儿");
        Activity pois = App.follow(map);
        ((EditText) App.find(pois.getWindow().getDecorView(), v -> v instanceof EditText)).setText("机场");
        // Lets the search for 机场 run so that its result rows are shown; the returned screen is not
        // used.
        App.follow(pois);
        tap(pois, "杭州萧山国际机场");
        returnResult(pois, map);
        returnResult(map, create);
        // 35 km and 70.4 minutes by the route stand-in: 39 + (35 - 10) km x 4 + (70.4 - 30) min x 0.5.
        App.waitFor(() -> App.texts(create).contains("预估费用"));
        assertTrue(App.texts(create).containsAll(Arrays.asList("断桥残雪", "杭州萧山国际机场", "159.21")));
        ((EditText) create.findViewById(R.id.et_phone)).setText("13712345678");
        tap(create, "确认下单");
        App.waitFor(create::isFinishing);
        // A created order opens the order screen, whose rows show the last four digits of the
        // entered phone.
        Activity order = App.follow(create);
        assertTrue(order instanceof CommonOrderActivity);
        assertTrue(App.texts(order).containsAll(Arrays.asList("等待乘客上车", "乘客已上车", "尾号5678", "杭州萧山国际机场")));
    }

    @Test
    public void createOrderChecks() throws Exception {
        Activity create = createOrderScreen();
        tap(create, "确认下单");
        assertEquals("请输入乘客手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_phone)).setText("12712345678");
        tap(create, "确认下单");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void lineListeningSettings() throws Exception {
        Activity main = App.startAs("13500135001", "abc12345");
        Activity mode = lineMode(main);
        // A line driver with no saved choice starts in the all-orders mode.
        assertTrue(((CompoundButton) App.find(mode.getWindow().getDecorView(), v -> hasText(v, "全部班次"))).isChecked());
        tap(mode, "自选班次");
        tap(mode, "修改");
        Activity routes = App.follow(mode);
        assertTrue(routes instanceof ZXRouteActivity);
        App.waitFor(() -> App.texts(routes).contains("河北省廊坊市广阳区"));
        tap(routes, "京津城际");
        tap(routes, "确定");
        returnResult(routes, mode);
        // The route's schedule times appear only after the route list returns its result.
        App.waitFor(() -> App.texts(mode).containsAll(Arrays.asList("07:00", "09:30", "13:00", "17:30")));
        tap(mode, "09:30");
        tap(mode, "17:30");
        tap(mode, "确定");
        App.waitFor(mode::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The screen is opened again so that the saved choice is read back from the server, not
        // from the screen that just closed.
        Activity again = lineMode(main);
        App.waitFor(() -> App.texts(again).contains("17:30"));
        assertTrue(App.texts(again).containsAll(Arrays.asList("北京市朝阳区国贸", "天津市和平区滨江道")));
        assertTrue(((CompoundButton) App.find(again.getWindow().getDecorView(), v -> hasText(v, "自选班次"))).isChecked());
        assertArrayEquals(new boolean[]{false, true, false, true}, checked(again, "07:00", "09:30", "13:00", "17:30"));
        tap(again, "全部班次");
        tap(again, "确定");
        App.waitFor(again::isFinishing);
        // Each lineMode call opens a new settings screen, so both checks read a fresh load.
        assertTrue(App.texts(lineMode(main)).contains("全部班次"));
        assertTrue(((CompoundButton) App.find(lineMode(main).getWindow().getDecorView(), v -> hasText(v, "全部班次"))).isChecked());
    }

    @Test
    public void lineListeningChecks() throws Exception {
        Activity mode = lineMode(App.startAs("13500135001", "abc12345"));
        // In the all-orders mode, 修改 shows a hint instead of opening the route list.
        tap(mode, "修改");
        assertTrue(App.texts(mode).contains("全选可收听所有订单，无需选择路线"));
        tap(mode, "自选班次");
        tap(mode, "确定");
        assertTrue(App.texts(mode).contains("请先选择路线"));
        tap(mode, "修改");
        Activity routes = App.follow(mode);
        App.waitFor(() -> App.texts(routes).contains("京津城际"));
        tap(routes, "确定");
        assertTrue(App.texts(routes).contains("请选择路线"));
        tap(routes, "京津城际");
        tap(routes, "确定");
        returnResult(routes, mode);
        App.waitFor(() -> App.texts(mode).contains("07:00"));
        // A route with no times ticked is refused, and the screen stays open.
        tap(mode, "确定");
        assertTrue(App.texts(mode).contains("请先选择路线班次"));
        assertFalse(mode.isFinishing());
    }

    /** A new driver's home tab at the phone's position (the main screen's fix), then its register button: the registration types. */
    private static Activity registerTypes(Activity main) throws Exception {
        // Sets the phone's position near 断桥残雪 in Hangzhou, from which the forms later fill in 杭州市.
        App.setPosition(30.259100, 120.152100, System.currentTimeMillis());
        App.waitFor(() -> App.texts(main).contains("您还不是注册司机"));
        tap(main, "立即注册");
        Activity types = App.follow(main);
        assertTrue(types instanceof RegisterTypeActivity);
        App.waitFor(() -> App.texts(types).contains("专线"));
        return types;
    }

    /**
     * Opens the common registration form for the given type name, such as 专车 or 快车.
     */
    private static Activity commonForm(Activity main, String type) throws Exception {
        Activity types = registerTypes(main);
        tap(types, type);
        Activity form = App.follow(types);
        assertTrue(form instanceof CommonRegisterActivity);
        return form;
    }

    /** The designated driver at 断桥残雪 (Hangzhou) opens the walk-in order screen from the home tab. */
    private static Activity createOrderScreen() throws Exception {
        // Here the position is set before signing in, so the order screen starts with its fix near
        // 断桥残雪.
        App.setPosition(30.259100, 120.152100, System.currentTimeMillis());
        Activity main = App.startAs("13500135000", "abc12345");
        App.waitFor(() -> App.texts(main).contains("代客下单"));
        tap(main, "代客下单");
        Activity create = App.follow(main);
        assertTrue(create instanceof CreateDjOrderActivity);
        App.waitFor(() -> App.texts(create).contains("断桥残雪"));
        return create;
    }

    /** The main screen's listen-mode button (shown to line drivers) opens the line settings. */
    private static Activity lineMode(Activity main) throws Exception {
        // The listen-mode button appears only once the main screen knows the driver is a line
        // driver.
        App.waitFor(() -> App.texts(main).contains("听单模式"));
        tap(main, "听单模式");
        Activity mode = App.follow(main);
        assertTrue(mode instanceof ZXModeActivity);
        // The server's mode (getZXMode) has arrived once its choice is checked.
        App.waitFor(() -> ((CompoundButton) App.find(mode.getWindow().getDecorView(), v -> hasText(v, "全部班次"))).isChecked()
                || ((CompoundButton) App.find(mode.getWindow().getDecorView(), v -> hasText(v, "自选班次"))).isChecked());
        return mode;
    }

    /** Takes a photo with the camera on the shown photo page: the camera app answers a small picture. */
    private static void photo(Activity form) throws Exception {
        // Tapping 拍照 starts the camera for a result, which answerCamera picks up next.
        tap(form, "拍照");
        answerCamera(form, Color.BLUE);
        // The photo page has closed once its 拍照 text is gone.
        App.waitFor(() -> !App.texts(form).contains("拍照"));
    }

    /** The designated-driver form's camera (after 拍照 in its sheet) answers a small picture. */
    private static void djPhoto(Activity form) throws Exception {
        answerCamera(form, Color.GREEN);
        // The sheet closes once the photo has been handled.
        App.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Answers the camera request the screen made last. It returns a 64 × 48 bitmap of one color in
     * the data extra, the small picture that an ACTION_IMAGE_CAPTURE result carries.
     */
    private static void answerCamera(Activity activity, int color) {
        // Taken off Robolectric's queue of started-for-result activities, so each call answers a
        // new camera request.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    /**
     * Fetches the uploaded bytes and checks for the JPEG start marker 0xFF 0xD8, so the photo must
     * have been uploaded as a JPEG. The path is the assertion message.
     */
    private static void assertStoredPhoto(String path) {
        byte[] jpeg = DriverServer.uploadedFile(path);
        assertTrue(path, jpeg != null && jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
    }

    /**
     * Today's date moved back by whole years and formatted with the pattern in the default locale.
     * For a day in 2024 with years 5, the pattern yyyy年MM月dd日 gives the same month and day in
     * 2019.
     */
    private static String yearsAgo(int years, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(day.getTime());
    }

    /**
     * The same day as yearsAgo, but at 00:00:00.000 local time, to compare with a stored
     * timestamp.
     */
    private static long yearsAgoMillis(int years) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }


    /** Turns the year wheel of the shown date page back by whole years, as a slow finger drag. */
    private static void wheel(Activity form, int years) {
        View wheel = App.find(form.getWindow().getDecorView(), v -> v instanceof WheelView);
        // One wheel row is taken as 16 sp × 2.2. With 1 pixel per sp, 16 × 2.2 = 35.2, which the
        // cast makes 35 pixels.
        int item = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                form.getResources().getDisplayMetrics()) * 2.2f);
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // One finger-down, one move per year, each a row lower and a second apart so that the drag
        // is slow. A last still move and the finger-up follow, which lets the wheel settle on the
        // row without a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= years; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000L * i, MotionEvent.ACTION_MOVE, x, y + item * i, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000L * (years + 1), MotionEvent.ACTION_MOVE, x, y + item * years, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000L * (years + 2), MotionEvent.ACTION_UP, x, y + item * years, 0));
    }

    /** Taps the lower (next) or upper (previous) item of a number wheel, and lets it turn as the screen draws. */
    private static void tapWheel(View wheel, boolean next) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        // A tap at 5/6 of the height lands on the item below the selected one; a tap at 1/6 lands
        // on the item above it.
        float y = next ? wheel.getHeight() * 5 / 6f : wheel.getHeight() / 6f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Bitmap screen = Bitmap.createBitmap(wheel.getRootView().getWidth(), wheel.getRootView().getHeight(),
                Bitmap.Config.ARGB_8888);
        // Twenty rounds of 50 ms make one second of looper time. Drawing the root after each round
        // lets the wheel advance its scroll, since idling alone does not draw.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.getRootView().draw(new Canvas(screen));
        }
    }

    /**
     * For each text in order, reads whether the check box showing exactly that text is ticked, so
     * the array lines up with the arguments.
     */
    private static boolean[] checked(Activity activity, String... texts) {
        boolean[] checked = new boolean[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            checked[i] = ((CheckBox) App.find(activity.getWindow().getDecorView(), v -> v instanceof CheckBox && hasText(v, text))).isChecked();
        }
        return checked;
    }

    /** Hands a finished child's result to the screen that started it, then follows what it opens. */
    private static Activity returnResult(Activity child, Activity parent) throws Exception {
        // The child must have finished first. Its result code and intent are then delivered as if
        // the request had been the child's own start intent.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return App.follow(parent);
    }

    /** Types into the shown input dialog and confirms. */
    private static void enter(String text) {
        enter(text, "确定");
    }

    /**
     * Uses the dialog shown last. The confirm text differs between screens: 确定 by default, 确认 on
     * the designated driver form.
     */
    private static void enter(String text, String confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) App.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        click(dialog.getWindow().getDecorView(), confirm);
    }

    /** Picks an item of the shown action sheet. */
    private static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) App.find(dialog.getWindow().getDecorView(), v -> v instanceof ListView);
        // Clicks by position with no row view, using the position as the id too. Idling the looper
        // lets the sheet's handler finish.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the shown lists, as a finger would, until a row shows this text. */
    private static void scrollTo(Activity activity, String text) {
        List<View> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown(), lists);
        for (int i = 0; i < 50 && !App.texts(activity).contains(text); i++) {
            for (View list : lists) {
                list.scrollBy(0, list.getHeight() / 2);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks the clickable view that shows this text, as a finger would. */
    private static void tap(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the empty field that shows this hint. */
    private static void tapHint(Activity activity, String hint) {
        // The hint is compared through String.valueOf, so a view with no hint compares as "null"
        // and never matches a real hint.
        View view = App.find(activity.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && hint.equals(String.valueOf(((TextView) v).getHint())));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks for a shown TextView with exactly this text that has a clickable ancestor. It clicks
     * that ancestor, which must be enabled and clickable, then idles the main looper so the posted
     * work runs before the next step.
     */
    private static void click(View root, String text) {
        View view = App.find(root, v -> hasText(v, text) && v.isShown() && clickable(v) != null);
        assertTrue("no " + text, view != null);
        view = clickable(view);
        assertTrue(text, view.isEnabled() && view.isClickable());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasText(View view, String text) {
        return view instanceof TextView && text.equals(((TextView) view).getText().toString());
    }

    /**
     * Climbs from the view to the nearest view that has a click listener or is a CompoundButton,
     * itself included. It returns null once the parents are no longer views.
     */
    private static View clickable(View view) {
        while (view != null && !view.hasOnClickListeners() && !(view instanceof CompoundButton)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /**
     * Walks the tree depth first, parent before children, adding each match to found in that
     * order.
     */
    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (match.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), match, found);
        }
    }
}
