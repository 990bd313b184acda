/*
 * Checks how RootMenuActivity applies the remote configuration and the changelog served by an
 * accounts server from StandInServers. The server is started once for the class, so fields set on
 * it in one test stay set for later tests. Each test sets the server's fields before building a
 * menu. await and idleFor10ms alternate main-looper idles with 10 ms sleeps, so that a reply
 * coming from another thread gets posted and handled.
 */
package com.norbenor.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norbenor.app.app.AppMain;
import com.norbenor.app.common.data.models.ui.ChangeLogModel;
import com.norbenor.app.common.data.models.ui.config.MultiPlayerRemoteConfig;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import platform.app.menu.R;
import server.AccountServer;
import server.StandInServers;

/** The menu's remote configuration and changelog, from the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class MenuRemoteConfigTest {
    private static AccountServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServers.accounts();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aFeatureTurnedOffIsNotOffered() {
        // With features at 11, the rooms item must end up GONE while the profile item stays
        // visible. The item only changes after the reply arrives, which is why the test awaits.
        server.features = 11;
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        View rooms = menu.findViewById(R.id.menu_rooms_button);
        await(() -> rooms.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu_profile_button).getVisibility());

        // Multiplayer offered, but closed for now: the lobby does not open, its message shows.
        server.features = 111;
        // A configuration built by canNotPlay with a title and a message. Tapping rooms must show
        // that message in a dialog and start no activity.
        server.multiPlayer = MultiPlayerRemoteConfig.canNotPlay("Closed", "The tables are closed tonight");
        RootMenuActivity open = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        open.findViewById(R.id.menu_rooms_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("The tables are closed tonight",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // No started activity means the lobby did not open.
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void aVersionsChangelogIsShownOnce() {
        server.changeLog = new ChangeLogModel(2, "What's new", "Faster deals", false);
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        // The first menu shows ChangeLogDialog, and the model in its arguments must be marked as a
        // first start.
        await(() -> menu.getSupportFragmentManager().findFragmentByTag("ChangeLogDialog") != null);
        assertTrue(((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("ChangeLogDialog")).getArguments()
                .<ChangeLogModel>getParcelable("model").isFirstStart());

        RootMenuActivity again = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        // A second menu must not show the changelog again. Fifty rounds of idle plus a 10 ms sleep
        // give the reply about half a second to arrive before the check.
        for (int i = 0; i < 50; i++) {
            idleFor10ms();
        }
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ChangeLogDialog"));
    }

    /** Runs the main looper until the condition holds (the REST call runs on its own thread). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor10ms();
        }
    }

    /**
     * Idles first and then sleeps. An interrupted sleep becomes an AssertionError, so the test
     * fails instead of going on.
     */
    private static void idleFor10ms() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
