/*
 * Drives the rooms lobby end to end over sockets. Each test builds two Player clients against a
 * game server that setUp starts, sends commands through each player's RoomsRepository, and checks
 * what arrives on the TestSubscribers that Player attaches when it is built. await scans every
 * value a subscriber has received so far before waiting for more, so a predicate can match an
 * event that arrived before the wait began. The server starts before either Player exists, because
 * each Player subscribes to its connection in its field initialisers. Teardown disconnects both
 * clients before stopping the server.
 */
package com.norbenor.app.menu.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.rooms.RoomsRepository;
import app.settings.FilterRepository;

import com.norbenor.app.common.data.models.ui.settings.PlayersConfigModel;
import com.norbenor.app.common.data.models.ui.settings.PointsConfigModel;
import com.norbenor.app.common.data.models.ui.settings.RoomsFilterModel;
import com.norbenor.app.common.data.models.ui.settings.RulesSetConfigModel;
import com.norbenor.app.menu.rooms.data.models.data.RoomCreateConfigEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomMessageModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomStatusModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomsListModel;
import com.norbenor.socketio.data.SocketUIState;
import com.norbenor.socketio.provider.SocketModule;
import com.tool.network.data.ServerSocketException;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.subscribers.TestSubscriber;

import lib.core.json.GsonProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import server.GameServer;
import server.ServerEvents;
import server.StandInServers;

/**
 * The lobby and the waiting room through the rooms data layer, as two players connected to the
 * stand-in game server (two socket clients) use them.
 */
public class RoomsLobbyTest {
    /**
     * Caps each test at 60 s, well above the 10 s waits inside await and blockingAwait, so a stuck
     * socket fails the test instead of hanging the run.
     */
    @Rule
    public Timeout timeout = new Timeout(60, TimeUnit.SECONDS);

    /**
     * Started anew in setUp and stopped in tearDown, so each test begins with its own server.
     */
    private GameServer server;
    /**
     * In every test the first player creates the room, and the second lists it or joins it.
     */
    private Player first;
    private Player second;

    /** One player: its socket, its connection, the rooms repository on it and what it receives. */
    static class Player {
        /**
         * Each Player owns its own SocketModule instance, so the two players do not share a socket
         * interactor.
         */
        final SocketModule module = new SocketModule();
        /**
         * Subscribing here keeps the connection for as long as the player lives. The subscriber
         * also records the connection's terminal error, which the deleted-room test inspects.
         */
        final TestSubscriber<SocketUIState> connection = module.socketInteractor().keepConnection().test();
        final RoomsRepository rooms = new RoomsRepository(module.socketsProvider.get(), new GsonProvider());
        /**
         * These subscriptions are made before any command is sent, so every list, status and
         * message the player receives is recorded; await depends on these full histories.
         */
        final TestSubscriber<RoomsListModel> lists = rooms.observeRooms().test();
        final TestSubscriber<RoomStatusModel> statuses = rooms.observeRoomStatus().test();
        final TestSubscriber<RoomMessageModel> messages = rooms.observeMessages().test();
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServers.game();
        first = new Player();
        second = new Player();
    }

    @After
    public void tearDown() {
        first.module.socketInteractor().disconnect(true);
        second.module.socketInteractor().disconnect(true);
        server.stop();
    }

    /**
     * Polls for up to 10 s. Each pass tests every value received so far, oldest first, and returns
     * the first one that matches; otherwise it waits up to 200 ms for one more value and rescans.
     * Because old values are rescanned, one event can satisfy several awaits: RoomsScreensTest
     * reads the ROOM_CONNECTED status again after createRoom has already matched it. On timeout,
     * the error lists all values and errors that did arrive.
     */
    static <T> T await(TestSubscriber<T> subscriber, Predicate<T> predicate) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (T value : subscriber.values()) {
                if (predicate.test(value)) {
                    return value;
                }
            }
            // awaitCount only returns when its 200 ms run out, so the outer loop alone enforces
            // the 10 s deadline.
            subscriber.awaitCount(subscriber.valueCount() + 1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 200);
        }
        throw new AssertionError("Not received: " + subscriber.values() + " " + subscriber.errors());
    }

    /**
     * Admits any player count and any rules set, narrowed only by the given point values. For
     * example, filter(501, 1001) admits rooms of 501 or 1001 points, which leaves out a 301-point
     * room.
     */
    private static RoomsFilterModel filter(int... points) {
        return new RoomsFilterModel(PlayersConfigModel.allPlayers(), new PointsConfigModel(points),
                RulesSetConfigModel.allRulesSet(), 0, false);
    }

    /**
     * Creates a two-player room with the given points as host and returns its id. The id is read
     * from the host's ROOM_CONNECTED status, not from the Completable, which only bounds the send
     * at 10 s.
     */
    private String createRoom(Player host, int points) {
        host.rooms.createRoom(new RoomCreateConfigEntity(2, points, 30, RulesSetConfigModel.allRulesSet().getMode(),
                null, false, false)).blockingAwait(10, TimeUnit.SECONDS);
        return await(host.statuses, s -> "ROOM_CONNECTED".equals(s.status)).roomId;
    }

    @Test
    public void listShowsACreatedRoomAndFiltersItOutByItsPoints() {
        // The first request uses the saved default filter. The empty list it gets back is the
        // baseline: no room exists yet.
        second.rooms.requestRooms(new FilterRepository().getRoomsFilter().blockingFirst(), 20).blockingAwait();
        await(second.lists, list -> list.list != null && list.list.isEmpty());
        String roomId = createRoom(first, 301);
        // A room created after the request reaches the second player as a createdRooms update, not
        // as a fresh list.
        RoomsListModel created = await(second.lists, list -> list.createdRooms != null);
        assertEquals(roomId, created.createdRooms.get(0).id);
        assertEquals(301, created.createdRooms.get(0).configModel.points);

        second.rooms.requestRooms(filter(301), 20).blockingAwait();
        await(second.lists, list -> list.list != null && list.list.size() == 1 && list.list.get(0).id.equals(roomId));
        // At this point the lists received are: [0] the empty list, [1] the createdRooms update,
        // [2] the 301-point list. So value [3] is the answer to the 501/1001 filter, and it must
        // be empty.
        second.rooms.requestRooms(filter(501, 1001), 20).blockingAwait();
        second.lists.awaitCount(4, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000);
        assertTrue(second.lists.values().get(3).list.isEmpty());
    }

    @Test
    public void twoPlayersMeetChatGetReadyAndTheStartPreparesAGame() {
        String roomId = createRoom(first, 501);
        second.rooms.joinRoom(roomId).blockingAwait();
        // The joiner's ROOM_CONNECTED status lists both players, with the host first.
        RoomStatusModel joined = await(second.statuses, s -> "ROOM_CONNECTED".equals(s.status));
        assertEquals(2, joined.getPlayers().size());
        RoomStatusModel newcomer = await(first.statuses, s -> "USER_CONNECTED".equals(s.status));
        // The second entry of the joiner's list must match the first entry of the host's
        // USER_CONNECTED status, so the host learns the newcomer's id.
        assertEquals(joined.getPlayers().get(1).id, newcomer.getPlayers().get(0).id);

        first.rooms.sendMessage("hello").blockingAwait();
        // m -> true takes the first message the second player received. It must carry the host's
        // id, the first player in the joined list.
        RoomMessageModel received = await(second.messages, m -> true);
        assertEquals("hello", received.getMessage());
        assertEquals(joined.getPlayers().get(0).id, received.getPlayerId());

        // andThen runs the Completables in order, so both players are ready before the host
        // starts. Both players must then receive ROOM_PREPARED with the same game id, and the
        // server keeps a game under that id.
        first.rooms.setReady().andThen(second.rooms.setReady()).andThen(first.rooms.startGame()).blockingAwait();
        String gameId = await(first.statuses, s -> "ROOM_PREPARED".equals(s.status)).getGameId();
        assertNotNull(gameId);
        assertEquals(gameId, await(second.statuses, s -> "ROOM_PREPARED".equals(s.status)).getGameId());
        assertTrue(server.games.containsKey(gameId));
    }

    @Test
    public void joiningADeletedRoomEndsWithTheRoomNotActiveError() throws Exception {
        String roomId = createRoom(first, 1001);
        // The host was the room's only player, so leaving ends the room.
        first.rooms.leaveRoom().blockingAwait();
        second.rooms.requestRooms(filter(1001), 20).blockingAwait();
        // && binds before ||, so either an empty 1001-point list or a deletedRooms update shows
        // that the removal reached the second player.
        await(second.lists, list -> list.list != null && list.list.isEmpty() || list.deletedRooms != null);
        second.rooms.joinRoom(roomId).blockingAwait();
        // A refused join terminates the connection stream itself. The await waits for that
        // termination, and the error must then be a ServerSocketException whose code is
        // CODE_ROOM_NOT_ACTIVE.
        assertTrue(second.connection.await(10, TimeUnit.SECONDS));
        second.connection.assertError(error -> error instanceof ServerSocketException
                && ((ServerSocketException) error).code == ServerEvents.CODE_ROOM_NOT_ACTIVE);
    }
}
