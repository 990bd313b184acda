package com.norbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.norbenor.app.app.AppMain;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.norbenor.app.auth.presentation.screens.reset_password.ResetPasswordActivity;
import com.norbenor.app.presentation.screens.link.DeepLinkActivity;
import com.norbenor.app.presentation.screens.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import h.project.base.data.preferences.Preferences;

/** The client's start: AppMain registers its components, the splash opens the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class ClientStartTest {

    @Test
    public void theSplashOpensTheLoginScreenWithoutAStoredSessionAndTheMenuWithOne() {
        assertEquals("com.norbenor.app.auth.presentation.screens.login.LoginActivity", splashNext().getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        new Preferences(app).saveSession(new LocalUserInfoModel("1", "Ann", "ann@example.com", true, null, null, null), "token");
        Intent next = splashNext();
        assertEquals("com.norbenor.app.menu.presentation.screens.root.RootMenuActivity", next.getComponent().getClassName());
        // The next screen is the task's only one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Starts the splash as the launcher does; the screen it opened (the splash has finished). */
    private static Intent splashNext() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aResetLinkOpensTheResetScreenWithItsTokenAndOtherLinksOpenNothing() {
        Intent reset = linkNext("https://debertz.example/api/users/redirect/reset/tok123");
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("tok123", reset.getCharSequenceExtra(ResetPasswordActivity.TOKEN_EXTRA).toString());

        assertNull(linkNext("https://debertz.example/api/games/42"));
        assertNull(linkNext("https://debertz.example/api/users/redirect/reset"));
    }

    /** Opens the link as Android hands it to the link screen, which leaves no screen of its own; the screen that it opened, if any. */
    private static Intent linkNext(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertTrue(Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get().isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
