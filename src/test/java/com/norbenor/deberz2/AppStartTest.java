package com.norbenor.deberz2;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherPassesTheSplashAndReachesTheMainMenu() throws Exception {
        Activity splash = Launcher.startLauncher();
        assertEquals(SplashScreenActivity.class, splash.getClass());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity menu = Launcher.next(splash);
        assertEquals(StartGameActivity.class, menu.getClass());
    }
}
