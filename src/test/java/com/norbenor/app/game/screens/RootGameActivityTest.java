/*
 * Plays a two-player server game over socket connections. setUp starts a game server from
 * StandInServers, gives it game g1's settings, and opens two RootGameActivity screens. Each screen
 * is built right after a ServerGameComponent with its own SocketModule is put into ComponentStore.
 * await sleeps 10 ms of real time between main-looper idles, so the connections can deliver while
 * the test waits. The tests read the hands, the table text and the error dialogs from the views.
 * tearDown disconnects both sockets and then stops the server.
 */
package com.norbenor.app.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.base.di.ComponentStore;
import app.game.feature.di.providers.component.GameComponent;
import app.game.feature.di.providers.component.ServerGameComponent;
import app.game.feature.presentation.ui.screens.scenes.table.TableFragment;

import com.norbenor.app.app.AppMain;
import com.norbenor.app.game.R;
import com.norbenor.app.game.data.models.StartGameModel;
import com.norbenor.app.game.presentation.ui.screens.root.RootGameActivity;
import com.norbenor.socketio.provider.SocketModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.GameServer;
import server.StandInServers;

/**
 * The server game's screen against the stand-in game server: two players, each a screen with its
 * own connection (the component the game's creation registers for a game id).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class RootGameActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GameServer server;
    private final SocketModule first = new SocketModule();
    private final SocketModule second = new SocketModule();
    private RootGameActivity firstScreen;
    private RootGameActivity secondScreen;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.game();
        // These are game g1's settings, which the server holds under that id: two players, 301
        // points, a timeout of 30 and the classic rules set.
        Map<String, Object> config = new HashMap<>();
        config.put("players", 2);
        config.put("points", 301);
        config.put("timeoutTime", 30);
        config.put("rulesSet", "classic");
        server.games.put("g1", config);
        // The order matters. open registers a component and then builds the activity, so
        // firstScreen is tied to first and secondScreen to second.
        firstScreen = open(first);
        secondScreen = open(second);
    }

    @After
    public void tearDown() {
        // Both connections are closed before the server stops.
        first.socketInteractor().disconnect(true);
        second.socketInteractor().disconnect(true);
        server.stop();
    }

    private RootGameActivity open(SocketModule connection) {
        // This replaces the GameComponent entry in the store, so the activity built next takes
        // this connection and game g1.
        ComponentStore.getInstance().components.put(GameComponent.class, new ServerGameComponent(app, connection, "g1"));
        return Robolectric.buildActivity(RootGameActivity.class,
                RootGameActivity.newIntent(app, new StartGameModel("auto", null))).setup().get();
    }

    /** Runs the main thread's work until the condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The deadline is checked before each sleep, so a condition that never holds fails with
        // "timed out" after about 10 s.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static LinearLayout hand(RootGameActivity screen) {
        return screen.findViewById(R.id.hand_layout);
    }

    private static String table(RootGameActivity screen) {
        TextView table = screen.findViewById(R.id.table_textView);
        // Returns empty text when the screen has no table view, so an await keeps polling instead
        // of throwing.
        return table == null ? "" : table.getText().toString();
    }

    private static Set<CharSequence> cards(RootGameActivity screen) {
        // The result is a set, so cards with the same text count only once.
        Set<CharSequence> cards = new HashSet<>();
        for (int i = 0; i < hand(screen).getChildCount(); i++) {
            cards.add(((TextView) hand(screen).getChildAt(i)).getText());
        }
        return cards;
    }

    private static String name(RootGameActivity screen) {
        // The expected label is "Player " plus the first four characters of the player id. An id
        // shorter than four characters throws.
        return "Player " + screen.mechanicController.playerId.get().substring(0, 4);
    }

    @Test
    public void eachPlayerIsDealtItsCardsAndACardPutReachesTheOtherPlayersTable() {
        // The hand view may not exist yet, so it is checked for null before its six cards are
        // counted.
        await(() -> hand(firstScreen) != null && hand(firstScreen).getChildCount() == 6
                && hand(secondScreen) != null && hand(secondScreen).getChildCount() == 6);
        Set<CharSequence> dealt = cards(firstScreen);
        dealt.addAll(cards(secondScreen));
        // Two six-card hands must give twelve distinct texts: no card is repeated within a hand,
        // and none is shared between the hands.
        assertEquals(12, dealt.size());

        TextView card = (TextView) hand(firstScreen).getChildAt(0);
        // This is the line the table is expected to show: the player's label, a colon and the
        // card's text.
        String put = name(firstScreen) + ": " + card.getText();
        card.performClick();
        // The other player's table gets the line first. After that, the putter's own table, its
        // hand of five cards and the TableFragment in its container are checked.
        await(() -> table(secondScreen).equals(put));
        assertEquals(put, table(firstScreen));
        assertEquals(5, hand(firstScreen).getChildCount());
        assertTrue(firstScreen.getSupportFragmentManager().findFragmentById(R.id.gameNavigation_container) instanceof TableFragment);
    }

    @Test
    public void theOtherPlayersDisconnectShowsItsMessage() {
        await(() -> hand(firstScreen) != null && hand(firstScreen).getChildCount() == 6);
        // The name is read before the disconnect, while the second screen still holds its player
        // id.
        String other = name(secondScreen);
        second.socketInteractor().disconnect(true);
        await(() -> firstScreen.getSupportFragmentManager().findFragmentByTag("GameErrorDialog") != null);
        DialogFragment dialog = (DialogFragment) firstScreen.getSupportFragmentManager().findFragmentByTag("GameErrorDialog");
        // The dialog's message must be game_player_left formatted with the name of the player who
        // left.
        assertEquals(app.getString(R.string.game_player_left, other),
                ((TextView) dialog.requireDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void thePlayerWhoLeavesThroughTheMenuIsAskedAndItsScreenClosesAndTheOtherIsTold() {
        await(() -> hand(firstScreen) != null && hand(firstScreen).getChildCount() == 6);
        // The exit button asks for confirmation, and the dialog's positive button confirms
        // leaving.
        firstScreen.findViewById(R.id.exit_button).performClick();
        firstScreen.dialogManager.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> firstScreen.isFinishing());
        // The remaining player gets the GameErrorDialog too.
        await(() -> secondScreen.getSupportFragmentManager().findFragmentByTag("GameErrorDialog") != null);
    }
}
