/*
 * Checks the app's start under Robolectric. Launched normally, the splash gives way to the main
 * menu. A splash that is paused and stopped before its delay runs out starts nothing while it is
 * stopped, and opens the menu once it is restarted and resumed.
 */
package com.norbenor.deberz2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherPassesTheSplashAndReachesTheMainMenu() {
        Screen s = Screen.launcher();
        assertEquals(SplashScreenActivity.class, s.get().getClass());
        // Idling lets the splash's delay elapse, so the next started activity must be the menu.
        assertEquals(StartGameActivity.class, s.idle(2).next().get().getClass());
    }

    /** A splash left before its time opens nothing meanwhile, and the menu once it is back. */
    @Test
    public void aSplashLeftEarlyOpensTheMenuWhenItIsBack() {
        ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        c.pause().stop();
        // Three seconds idle while stopped is longer than the launcher test waits, so a delay that
        // ignored the stop would already have opened the menu.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        c.restart().resume();
        // After the resume, another two seconds of idle are enough for the splash to start the
        // menu.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(StartGameActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
