/*
 * Robolectric tests of which screen the launcher opens. With nothing stored, the first screen is
 * LoginActivity, showing the phone prompt and the next-step button. With a phone and password
 * passed to App.startAs, it is MainActivity.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaralix.czddsjdj.login.LoginActivity;
import com.quaralix.czddsjdj.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The launcher routes by the stored login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void firstStartShowsLoginScreenUnderActionBar() throws Exception {
        Activity screen = App.start();
        assertTrue(screen instanceof LoginActivity);
        assertTrue(App.texts(screen).contains("[请输入手机号]"));
        assertTrue(App.texts(screen).contains("下一步"));
        // The first text App.texts collects must be the app name, so the action bar title has to
        // come before the login form's texts.
        assertEquals(screen.getString(R.string.app_name), App.texts(screen).get(0));
    }

    @Test
    public void storedLoginOpensMainScreen() throws Exception {
        assertTrue(App.startAs("13800138000", "abc12345") instanceof MainActivity);
    }
}
