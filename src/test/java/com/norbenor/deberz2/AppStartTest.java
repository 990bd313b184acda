package com.norbenor.deberz2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherPassesTheSplashAndReachesTheMainMenu() {
        Screen s = Screen.launcher();
        assertEquals(SplashScreenActivity.class, s.get().getClass());
        assertEquals(StartGameActivity.class, s.idle(2).next().get().getClass());
    }
}
