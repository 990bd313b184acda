/*
 * Opens CreateGameActivity against an AccountServer whose resources map serves the packs to load.
 * The @Before method fills three packs and sets the game id of the shared game repository. It
 * leaves "classic_cards" out, so each test decides whether that pack exists. The first test adds
 * it and expects the game screen to start. The second test leaves it out, sees the error dialog,
 * then adds the pack and retries. Both tests wait through awaitStarted and await, because the
 * loading runs on other threads.
 */
package com.norbenor.app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norbenor.app.app.AppMain;
import com.norbenor.app.game.creator.presentation.screens.CreateGameActivity;
import com.norbenor.base.data.entities.models.room.RoomInfoModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.project.app.common.di.component.AppComponent;
import org.project.app.game.creator.R;
import org.project.base.di.Injector;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.AccountServer;
import server.StandInServers;

/** Creating a game: its resources come from the stand-in server, then the game screen starts with the room's game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class CreateGameActivityTest {
    /**
     * Compared by class name only, so the test needs no reference to the game screen's class.
     */
    private static final String GAME_SCREEN = "com.norbenor.app.game.presentation.ui.screens.root.RootGameActivity";
    /**
     * Static and shared by both tests, so its resources map is reset before every test.
     */
    private static AccountServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServers.accounts();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void packs() {
        // Clearing stops the "classic_cards" pack added by one test from showing up in the other.
        server.resources.clear();
        // Placeholder contents for the packs whose bytes this test does not check.
        for (String pack : new String[]{"background", "game", "nostalgia_avatar"}) {
            server.resources.put(pack, (pack + " bytes").getBytes());
        }
        // The room handed on its game.
        Injector.getInstance().getComponent(AppComponent.class).gameRepository().gameId = "game-7";
    }

    @Test
    public void creatingAGameLoadsItsResourcesThenStartsTheGameScreenWithTheGameId() throws Exception {
        // Present before the activity starts, so the first load succeeds.
        server.resources.put("classic_cards", new byte[]{1, 2, 3});
        CreateGameActivity creator = Robolectric.buildActivity(CreateGameActivity.class).setup().get();
        Intent game = awaitStarted(creator);

        assertEquals(GAME_SCREEN, game.getComponent().getClassName());
        // The room's game id travels to the game screen in the "room_request" extra.
        assertEquals("game-7", ((RoomInfoModel) game.getParcelableExtra("room_request")).gameId);
        assertTrue(creator.isFinishing());
        // The info text names the pack that was loaded.
        assertTrue(((TextView) creator.findViewById(R.id.info_textView)).getText().toString().contains("classic_cards"));
        // The pack is saved under files/resources with exactly the bytes the server sent.
        File cards = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resources/classic_cards");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(cards.toPath()));
    }

    @Test
    public void aFailedLoadShowsItsErrorAndARetryLoads() {
        Application app = RuntimeEnvironment.getApplication();
        CreateGameActivity creator = Robolectric.buildActivity(CreateGameActivity.class).setup().get();
        // "classic_cards" is missing, so loading fails with the error dialog.
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is the creator_noResource string, formatted with the name of the missing
        // pack.
        assertEquals(app.getString(R.string.creator_noResource, "classic_cards"),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());

        // The pack is added before retry is clicked, so the second load succeeds.
        server.resources.put("classic_cards", new byte[]{4});
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry restarts the creator screen rather than reloading in place.
        Intent again = shadowOf(creator).getNextStartedActivity();
        assertEquals(CreateGameActivity.class.getName(), again.getComponent().getClassName());
        // A new activity is built from the restart intent and loads again.
        CreateGameActivity retry = Robolectric.buildActivity(CreateGameActivity.class, again).setup().get();
        assertEquals(GAME_SCREEN, awaitStarted(retry).getComponent().getClassName());
    }

    private static Intent awaitStarted(CreateGameActivity creator) {
        // A one-element array lets the lambda store the intent it found.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the request, so the value is captured inside the
        // condition and returned from that single read.
        await(() -> (started[0] = shadowOf(creator).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper until the condition holds (the loading runs on its own threads). */
    private static void await(BooleanSupplier condition) {
        // Allows the condition 10 seconds to become true.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Yields between checks instead of sleeping, giving the loading threads a chance to
            // run.
            Thread.yield();
        }
    }
}
