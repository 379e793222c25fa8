/*
 * Starts the app from its manifest launcher against the server replacement with no stored login,
 * prints the reached screen's class and visible texts, saves its window as a PNG and expects the
 * login screen.
 */
package com.quaralix.czddsjdj;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaralix.czddsjdj.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The app's start (README): prints the texts of the screen it reaches and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @After
    public void stopServer() {
        App.stop();
    }

    @Test
    public void start() throws Exception {
        Activity screen = App.start();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : App.texts(screen)) {
            System.out.println("  " + text);
        }
        // The target directory must already exist, since FileOutputStream creates no directories.
        App.png(screen, "target/screen.png");
        System.out.println("Picture: target/screen.png");
        assertTrue(screen instanceof LoginActivity);
    }
}
