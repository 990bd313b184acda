package com.norbenor.socketio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norbenor.socketio.data.SocketUIState;
import com.norbenor.socketio.provider.SocketInteractor;
import com.norbenor.socketio.provider.SocketModule;
import com.tool.network.data.ServerSocketException;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import server.GameServer;
import server.ServerEvents;
import server.StandInServers;

/**
 * The socket transport through SocketModule, as a screen's component hands it on, against the
 * stand-in game server on a free loopback port.
 */
public class SocketConnectionTest {
    /**
     * Bounds each test at 40 seconds, so a connection that never settles fails the test instead of
     * hanging it.
     */
    @Rule
    public Timeout timeout = new Timeout(40, TimeUnit.SECONDS);

    private GameServer server;
    private SocketModule module;
    private SocketInteractor interactor;

    @Before
    public void setUp() throws Exception {
        server = StandInServers.game();
        module = new SocketModule();
        interactor = module.socketInteractor();
    }

    @After
    public void tearDown() {
        interactor.disconnect(true);
        server.stop();
    }

    /**
     * Polls every 10 ms for up to 10,000 ms, then asserts the exact count, so holding more values
     * than expected by then also fails.
     */
    private static void awaitCount(TestSubscriber<?> subscriber, int count) {
        subscriber.awaitCount(count, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000);
        subscriber.assertValueCount(count);
    }

    private static JSONObject gameConnect(String gameId) throws Exception {
        return new JSONObject().put("gameId", gameId);
    }

    @Test
    public void connectionGoesOpenThenReadyOnAuthAndEmitsOnReady() throws Exception {
        // The emit is subscribed before the connection starts and is still expected to complete
        // after READY, so it waits for the ready state instead of failing early.
        TestObserver<Void> emit = module.socketsProvider.get().emitOnReady(ServerEvents.GAME_CONNECT, gameConnect("g1")).test();
        TestSubscriber<SocketUIState> states = interactor.keepConnection().test();
        awaitCount(states, 3);
        states.assertValues(SocketUIState.LOADING, SocketUIState.OPEN, SocketUIState.READY);
        assertTrue(emit.await(5, TimeUnit.SECONDS));
        emit.assertComplete();
    }

    @Test
    public void noAuthWithinTheWaitEndsInCode4AndNothingIsEmitted() throws Exception {
        // The flag makes the server withhold auth, so the connection never reaches READY; the emit
        // then stays pending instead of failing along with the states.
        server.withholdAuth = true;
        TestSubscriber<SocketUIState> states = interactor.keepConnection().test();
        TestObserver<Void> emit = module.socketsProvider.get().emitOnReady(ServerEvents.GAME_CONNECT, gameConnect("g1")).test();
        assertTrue(states.await(20, TimeUnit.SECONDS));
        states.assertValues(SocketUIState.LOADING, SocketUIState.OPEN);
        states.assertError(error -> error instanceof ServerSocketException && ((ServerSocketException) error).code == 4);
        emit.assertNotComplete();
        emit.assertNoErrors();
    }

    @Test
    public void refusedRequestReachesTheCallerWithTheServersCode() throws Exception {
        TestSubscriber<SocketUIState> states = interactor.keepConnection().test();
        module.socketsProvider.get().emitOnReady(ServerEvents.GAME_CONNECT, gameConnect("g1")).test();
        // The refusal ends the state stream itself, and the error keeps the server's code, status
        // and data, whose JSON echoes the gameId that was sent.
        assertTrue(states.await(10, TimeUnit.SECONDS));
        states.assertError(ServerSocketException.class);
        ServerSocketException error = (ServerSocketException) states.errors().get(0);
        assertEquals(ServerEvents.CODE_GAME_NOT_FOUND, error.code);
        assertEquals(ServerEvents.STATUS_REFUSED, error.status);
        assertEquals("g1", new JSONObject(error.data).getString("gameId"));
    }

    @Test
    public void serverSideDisconnectReconnectsAndClientSideOneCloses() throws Exception {
        TestSubscriber<SocketUIState> states = interactor.keepConnection().test();
        awaitCount(states, 3);
        // The server dropping the client brings a second LOADING, OPEN, READY run. Only the
        // client's own disconnect(true) gives CLOSED, and neither event ends the stream with an
        // error.
        server.disconnectClients();
        awaitCount(states, 6);
        interactor.disconnect(true);
        awaitCount(states, 7);
        assertEquals(Arrays.asList(SocketUIState.LOADING, SocketUIState.OPEN, SocketUIState.READY,
                SocketUIState.LOADING, SocketUIState.OPEN, SocketUIState.READY, SocketUIState.CLOSED), states.values());
        states.assertNoErrors();
    }

    @Test
    public void disconnectWhileTheServerIsDownStopsReconnecting() throws Exception {
        // The port is read from the text after the last colon of workerId, so the server can be
        // restarted on the same port.
        int port = Integer.parseInt(server.workerId.substring(server.workerId.lastIndexOf(':') + 1));
        server.stop();
        interactor.keepConnection().test();
        // One connect_error shows that the client is trying to reach the stopped server before it
        // is told to disconnect.
        awaitCount(module.connectionProvider.get().on("connect_error").test(), 1);
        interactor.disconnect(true);
        server = new GameServer(port);
        server.start();
        // The five-second wait gives a reconnect loop time to reach the restarted server; finding
        // no clients afterwards shows that disconnect(true) stopped the retries.
        Thread.sleep(5000);
        assertTrue(server.server.getAllClients().isEmpty());
    }
}
