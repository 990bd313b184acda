package com.norbenor.app.menu.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.norbenor.app.menu.rooms.presentations.screens.rooms.RoomsListFragment;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.norbenor.socketio.provider.SocketModule;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import h.project.base.core.ComponentHolder;
import h.project.base.data.preferences.Preferences;
import server.GameServer;

/**
 * The lobby's screens against the stand-in game server: the app's player through the menu's rooms
 * page and the waiting room, the other player a second socket client (RoomsLobbyTest.Player).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class RoomsScreensTest {
    private GameServer server;
    private RoomsLobbyTest.Player other;

    @Before
    public void setUp() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new GameServer(port);
        server.start();
        System.setProperty(SocketModule.SOCKET_URL, "http://127.0.0.1:" + port);
        other = new RoomsLobbyTest.Player();
        Application app = RuntimeEnvironment.getApplication();
        LocalUserInfoModel user = new LocalUserInfoModel("u1", "Ivan", "ivan@example.org", true, null, null, null);
        app.getSharedPreferences(Preferences.FILE, Context.MODE_PRIVATE).edit().putString(Preferences.ACCESS_TOKEN, "token")
                .putString(Preferences.USER, new Gson().toJson(user)).commit();
    }

    @After
    public void tearDown() {
        other.module.socketInteractor().disconnect(true);
        component().socketInteractor().disconnect(true);
        server.stop();
    }

    static ApplicationComponent component() {
        return (ApplicationComponent) ComponentHolder.getInstance().getComponent(core.main.app.common.di.components.AppComponent.class);
    }

    /** Runs the main thread's work until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String createRoom(RoomsLobbyTest.Player host, int points) {
        host.rooms.createRoom(new RoomCreateConfigEntity(2, points, 30, RulesSetConfigModel.allRulesSet().getMode(),
                null, false, false)).blockingAwait(10, TimeUnit.SECONDS);
        return RoomsLobbyTest.await(host.statuses, s -> "ROOM_CONNECTED".equals(s.status)).roomId;
    }

    @Test
    public void theRoomsPageShowsACreatedRoomAndFiltersItOutByItsPoints() {
        RootMenuActivity menu = Robolectric.buildActivity(RootMenuActivity.class).setup().get();
        menu.findViewById(platform.app.menu.R.id.menu_rooms_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoomsListFragment page = (RoomsListFragment) menu.getSupportFragmentManager().findFragmentById(platform.app.menu.R.id.container);
        TextView status = page.requireView().findViewById(app.rooms.R.id.rooms_status_textView);
        await(() -> "No rooms yet".equals(status.getText().toString()));

        String roomId = createRoom(other, 301);
        await(() -> page.rooms.size() == 1);
        assertEquals(roomId, page.rooms.get(0).id);
        RecyclerView list = page.requireView().findViewById(app.rooms.R.id.rooms_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("301 points · 1/2 players · " + RulesSetConfigModel.allRulesSet().getMode(),
                ((TextView) list.getChildAt(0)).getText().toString());

        FilterRepository filters = component().filterRepository();
        filters.setRoomsFilter(new RoomsFilterModel(PlayersConfigModel.allPlayers(), new PointsConfigModel(501, 1001),
                RulesSetConfigModel.allRulesSet(), 0, false));
        await(() -> page.rooms.isEmpty());
        filters.setRoomsFilter(new RoomsFilterModel(PlayersConfigModel.allPlayers(), new PointsConfigModel(301),
                RulesSetConfigModel.allRulesSet(), 0, false));
        await(() -> page.rooms.size() == 1);
    }
}
