/*
 * Runs the app's rooms screens under Robolectric against a game server and an account server; the
 * second player is a bare RoomsLobbyTest.Player socket client. The account server lives for the
 * whole class and the game server for one test. setUp stores an access token and a serialized user
 * in the app's preferences before any screen is built. The local await pumps the main looper until
 * a view-level condition holds, while RoomsLobbyTest.await waits on the other player's
 * subscribers; the tests alternate between the two. openRoom creates a RoomActivity, starts and
 * binds its RoomService by hand, and only then resumes the activity.
 */
package com.norbenor.app.menu.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.navigation.screens.main.MainScreens;

import app.settings.FilterRepository;

import com.google.gson.Gson;
import com.norbenor.app.app.ApplicationComponent;
import com.norbenor.app.app.AppMain;
import com.norbenor.app.common.data.models.ui.settings.PlayersConfigModel;
import com.norbenor.app.common.data.models.ui.settings.PointsConfigModel;
import com.norbenor.app.common.data.models.ui.settings.RoomsFilterModel;
import com.norbenor.app.common.data.models.ui.settings.RulesSetConfigModel;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;
import com.norbenor.app.menu.rooms.data.models.data.RoomCreateConfigEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomsListModel;
import com.norbenor.app.menu.rooms.presentations.screens.room.RoomActivity;
import com.norbenor.app.menu.rooms.presentations.screens.rooms.RoomsListFragment;
import com.norbenor.app.menu.rooms.presentations.services.RoomService;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.norbenor.chat.presentation.TypeMessageActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import core.main.app.menu.rooms.R;
import core.main.app.menu.rooms.presentation.screens.config.RoomConfigDialog;

import h.project.base.core.ComponentHolder;
import h.project.base.data.preferences.Preferences;
import server.AccountServer;
import server.GameServer;
import server.StandInServers;

/**
 * The lobby's screens against the stand-in game server: the app's player through the menu's rooms
 * page and the waiting room, the other player a second socket client (RoomsLobbyTest.Player).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class RoomsScreensTest {
    /**
     * Static because it is started once in startAccounts and stopped once in stopAccounts, for all
     * tests together.
     */
    private static AccountServer accounts;
    private GameServer server;
    /**
     * The second player, driven directly through its repository; the app's own player is the one
     * the screens use.
     */
    private RoomsLobbyTest.Player other;

    /** The REST half, whose configuration lets the menu open the lobby. */
    @BeforeClass
    public static void startAccounts() throws Exception {
        accounts = StandInServers.accounts();
    }

    @AfterClass
    public static void stopAccounts() {
        accounts.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServers.game();
        // Built after the server starts, because its field initialisers subscribe to the
        // connection at once.
        other = new RoomsLobbyTest.Player();
        Application app = RuntimeEnvironment.getApplication();
        LocalUserInfoModel user = new LocalUserInfoModel("u1", "Ivan", "ivan@example.org", true, null, null, null);
        // commit writes synchronously, so the token and the serialized user are in the preferences
        // file before any activity reads them.
        app.getSharedPreferences(Preferences.FILE, Context.MODE_PRIVATE).edit().putString(Preferences.ACCESS_TOKEN, "token")
                .putString(Preferences.USER, new Gson().toJson(user)).commit();
    }

    @After
    public void tearDown() {
        // The other client and the app's own socket, reached through the application component,
        // are both disconnected before the server stops.
        other.module.socketInteractor().disconnect(true);
        component().socketInteractor().disconnect(true);
        server.stop();
    }

    /**
     * Looks up the component that ComponentHolder keeps under the AppComponent class and casts it
     * down to ApplicationComponent. This gives the tests the same socket interactor, filter
     * repository and game repository the screens use; a filter saved through it changes the page.
     */
    static ApplicationComponent component() {
        return (ApplicationComponent) ComponentHolder.getInstance().getComponent(core.main.app.common.di.components.AppComponent.class);
    }

    /** Runs the main thread's work until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Each pass first checks the condition. If it still fails, the pass calls
        // SystemClock.sleep(10) and then runs the work queued on the main looper, which is where
        // socket results posted to the views are handled. The assertion fails the test once 10 s
        // of wall-clock time have passed.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String createRoom(RoomsLobbyTest.Player host, int points) {
        host.rooms.createRoom(new RoomCreateConfigEntity(2, points, 30, RulesSetConfigModel.allRulesSet().getMode(),
                null, false, false)).blockingAwait(10, TimeUnit.SECONDS);
        // The room id comes from the host's ROOM_CONNECTED status, through the rescanning await.
        return RoomsLobbyTest.await(host.statuses, s -> "ROOM_CONNECTED".equals(s.status)).roomId;
    }

    /**
     * Clicks the menu's rooms button, then waits until the container holds a RoomsListFragment,
     * and returns that fragment.
     */
    private static RoomsListFragment openRoomsPage(RootMenuActivity menu) {
        menu.findViewById(platform.app.menu.R.id.menu_rooms_button).performClick();
        // The menu asks the server's configuration first.
        await(() -> menu.getSupportFragmentManager().findFragmentById(platform.app.menu.R.id.container) instanceof RoomsListFragment);
        return (RoomsListFragment) menu.getSupportFragmentManager().findFragmentById(platform.app.menu.R.id.container);
    }

    /** The waiting room the intent opens, with the room service it starts, bound as the system binds it. */
    private static RoomActivity openRoom(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // create() only, so the activity has issued its service start but is not yet started or
        // resumed.
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class, intent).create();
        // Takes the start intent the activity issued during create and hands it to a service built
        // by hand.
        Intent start = shadowOf(app).getNextStartedService();
        RoomService service = Robolectric.buildService(RoomService.class, start).create().startCommand(0, 1).get();
        // Registers the service's binder for the RoomService component before start().resume(), so
        // a bindService call made from then on connects to this very service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class), service.onBind(start));
        room.start().resume();
        // Runs work that the start and resume posted to the main looper before the caller inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return room.get();
    }

    private static String text(RoomActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    @Test
    public void theRoomsPageShowsACreatedRoomAndFiltersItOutByItsPoints() {
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        RoomsListFragment page = openRoomsPage(menu);
        TextView status = page.requireView().findViewById(app.rooms.R.id.rooms_status_textView);
        // 'No rooms yet' is the page's status text for an empty list: the baseline before any room
        // exists.
        await(() -> "No rooms yet".equals(status.getText().toString()));

        String roomId = createRoom(other, 301);
        // The other client's room reaches the already open page without a new request.
        await(() -> page.rooms.size() == 1);
        assertEquals(roomId, page.rooms.get(0).id);
        RecyclerView list = page.requireView().findViewById(app.rooms.R.id.rooms_recyclerView);
        // Measuring and laying out the list at 1000 by 1000 makes it bind its rows, so
        // getChildAt(0) returns the first room's row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The row reads the points, the seats taken out of two (only the host so far, hence 1/2),
        // then the rules mode.
        assertEquals("301 points · 1/2 players · " + RulesSetConfigModel.allRulesSet().getMode(),
                ((TextView) list.getChildAt(0)).getText().toString());

        FilterRepository filters = component().filterRepository();
        // Saving a filter through the app's FilterRepository is enough for the page to list again.
        // The 501/1001 filter drops the 301-point room, and the 301 filter brings it back.
        filters.setRoomsFilter(new RoomsFilterModel(PlayersConfigModel.allPlayers(), new PointsConfigModel(501, 1001),
                RulesSetConfigModel.allRulesSet(), 0, false));
        await(() -> page.rooms.isEmpty());
        filters.setRoomsFilter(new RoomsFilterModel(PlayersConfigModel.allPlayers(), new PointsConfigModel(301),
                RulesSetConfigModel.allRulesSet(), 0, false));
        await(() -> page.rooms.size() == 1);
    }

    @Test
    public void theSecondPlayerJoinsBothSeeEachOtherChatAlsoThroughTheChatInputGetReadyAndTheStartPreparesAGame() {
        String roomId = createRoom(other, 501);
        // Reads the host id from the ROOM_CONNECTED status that createRoom already matched;
        // RoomsLobbyTest.await rescans old values, so it finds that status again.
        String hostId = RoomsLobbyTest.await(other.statuses, s -> "ROOM_CONNECTED".equals(s.status)).getPlayers().get(0).id;
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        RoomsListFragment page = openRoomsPage(menu);
        await(() -> page.rooms.size() == 1 && page.rooms.get(0).id.equals(roomId));
        RecyclerView list = page.requireView().findViewById(app.rooms.R.id.rooms_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Clicking the row starts RoomActivity. Its intent is taken from the menu's shadow and
        // opened through openRoom.
        list.getChildAt(0).performClick();
        RoomActivity room = openRoom(shadowOf(menu).getNextStartedActivity());

        // The name the host receives for this app's player, read from the host's USER_CONNECTED
        // status.
        String me = RoomsLobbyTest.await(other.statuses, s -> "USER_CONNECTED".equals(s.status)).getPlayers().get(0).name;
        // The host shows as 'Player ' followed by the first four characters of its id, then a
        // comma and this player's name; an id starting ab12 gives 'Player ab12, ' followed by the
        // name.
        await(() -> text(room, R.id.room_users_textView).equals("Player " + hostId.substring(0, 4) + ", " + me));
        assertEquals("501 points", text(room, R.id.room_points_textView));
        // A player who joined a room does not see the host controls.
        assertEquals(View.GONE, room.findViewById(R.id.room_host_controls).getVisibility());

        ((EditText) room.findViewById(R.id.input_editText)).setText("hello");
        room.findViewById(R.id.send_button).performClick();
        assertEquals("hello", RoomsLobbyTest.await(other.messages, m -> true).getMessage());
        // TypeMessageActivity, opened with the room as its context and the 'room' key, sends
        // through the same room. It finishes after sending, and the host receives its text.
        TypeMessageActivity input = Robolectric.buildActivity(TypeMessageActivity.class,
                TypeMessageActivity.createIntent(room, "room")).setup().get();
        ((EditText) input.findViewById(R.id.input_editText)).setText("from the input");
        input.findViewById(R.id.send_button).performClick();
        assertTrue(input.isFinishing());
        RoomsLobbyTest.await(other.messages, m -> "from the input".equals(m.getMessage()));
        other.rooms.sendMessage("hi").blockingAwait();
        // The host's message is the last chat item. It is labelled like the users line: 'Player ',
        // four characters of the host id, ': ', then the text.
        await(() -> room.chatAdapter.messages.size() > 0 && room.chatAdapter.text(room.chatAdapter.getItemCount() - 1)
                .equals("Player " + hostId.substring(0, 4) + ": hi"));

        // The host's start succeeds only once both players are ready, so this player's ready click
        // comes before the host readies and starts.
        room.findViewById(R.id.room_ready_button).performClick();
        SystemClock.sleep(300);
        other.rooms.setReady().andThen(other.rooms.startGame()).blockingAwait();
        // ROOM_PREPARED makes the app store the game id in its game repository. That id must equal
        // the one the host received, and the room must then start the game creator screen.
        await(() -> component().gameRepository().gameId != null);
        assertEquals(RoomsLobbyTest.await(other.statuses, s -> "ROOM_PREPARED".equals(s.status)).getGameId(),
                component().gameRepository().gameId);
        assertEquals("com.norbenor.app.game.creator.presentation.screens.CreateGameActivity",
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRoomCreatedFromTheRoomsPageIsJoinedAndItsHostStartsTheGame() throws Exception {
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        // The rooms page's create button starts RoomActivity, which opens through openRoom and
        // then shows its config dialog under the tag MainScreens.APP_SCREEN_MAIN_ROOM_CONFIG.
        openRoomsPage(menu).requireView().findViewById(app.rooms.R.id.rooms_create_button).performClick();
        RoomActivity room = openRoom(shadowOf(menu).getNextStartedActivity());
        await(() -> room.getSupportFragmentManager().findFragmentByTag(MainScreens.APP_SCREEN_MAIN_ROOM_CONFIG) != null);
        AlertDialog config = (AlertDialog) ((RoomConfigDialog) room.getSupportFragmentManager()
                .findFragmentByTag(MainScreens.APP_SCREEN_MAIN_ROOM_CONFIG)).getDialog();
        // Clicks position 1 of the dialog's list, then confirms. The points and turn time asserted
        // below are what the room ends up with.
        config.getListView().performItemClick(null, 1, 1);
        config.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        other.rooms.requestRooms(new FilterRepository().getRoomsFilter().blockingFirst(), 20).blockingAwait();
        // && binds before ||. The room turns up either in a non-empty list answer or as a
        // createdRooms update, and the id is taken from whichever of the two is present.
        RoomsListModel rooms = RoomsLobbyTest.await(other.lists, list -> list.list != null && !list.list.isEmpty()
                || list.createdRooms != null);
        String roomId = (rooms.list != null ? rooms.list : rooms.createdRooms).get(0).id;
        other.rooms.joinRoom(roomId).blockingAwait();
        RoomsLobbyTest.await(other.statuses, s -> "ROOM_CONNECTED".equals(s.status));
        // The host controls become visible because this app's player created the room, and the
        // users line gains a comma once the second player is listed.
        await(() -> room.findViewById(R.id.room_host_controls).getVisibility() == View.VISIBLE
                && text(room, R.id.room_users_textView).contains(", "));
        assertEquals("501 points", text(room, R.id.room_points_textView));
        assertEquals("30 s a turn", text(room, R.id.room_timeout_textView));
        // The notification's Open brings the room screen that is open to the front.
        NotificationManager notifications = room.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getNotification(324);
        // Sends the pending intent of the notification's third action. The started activity must
        // carry FLAG_ACTIVITY_REORDER_TO_FRONT, so it reuses the running RoomActivity instead of
        // stacking a new one.
        notification.actions[2].actionIntent.send();
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                shadowOf(room.getApplication()).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // A start before the other player is ready is refused: its message shows, the chat stays open.
        room.findViewById(R.id.room_start_button).performClick();
        await(() -> "Players are not ready".equals(room.chatAdapter.error));
        // The refusal must not disable the message input.
        assertTrue(room.findViewById(R.id.input_editText).isEnabled());
        // The other player is ready first, then this player readies and starts. Both then see the
        // game prepared: the app stores the game id, and the other client receives ROOM_PREPARED.
        other.rooms.setReady().blockingAwait();
        SystemClock.sleep(300);
        room.findViewById(R.id.room_ready_button).performClick();
        room.findViewById(R.id.room_start_button).performClick();
        await(() -> component().gameRepository().gameId != null);
        RoomsLobbyTest.await(other.statuses, s -> "ROOM_PREPARED".equals(s.status));
    }

    @Test
    public void joiningADeletedRoomShowsThatTheRoomIsNotActive() {
        String roomId = createRoom(other, 1001);
        // Leaving and re-requesting run in one chain. The empty list confirms the room is gone
        // before the app tries to join it.
        other.rooms.leaveRoom().andThen(other.rooms.requestRooms(new FilterRepository().getRoomsFilter().blockingFirst(), 20))
                .blockingAwait();
        RoomsLobbyTest.await(other.lists, list -> list.list != null && list.list.isEmpty());
        // Joins by id directly, through RoomActivity.createIntent with ACTION_JOIN, without going
        // through the list.
        RoomActivity room = openRoom(RoomActivity.createIntent(RuntimeEnvironment.getApplication(), RoomService.ACTION_JOIN, roomId));
        // The refusal appears as the dialog held in room.dialogs, and its message text is checked.
        await(() -> room.dialogs.dialog != null);
        assertEquals("Room is not active", ((TextView) room.dialogs.dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
