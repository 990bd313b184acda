/*
 * Tests that dispatch actions into stores built with createStore from these reducers and
 * middleware, then read the client state back to check its action buffer, running timers, tracked
 * expectants and game info. Most tests build their own store, and three of them add middleware: a
 * timer runner, a recorder of fired timers and a logging middleware. The shared store field starts
 * with an empty state, because JUnit 4 makes a fresh instance of the class for each test method.
 */
package engine

import app.action3.AddToBufferAction
import app.action3.ErrorAction
import app.action3.ReleaseBufferAction
import app.action3.SwitchGameInfoAction
import app.config.ClientConfig
import app.action3.ExpectantCreatedClientAction
import app.action3.ExpectantTimerFinishedClientAction
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.TrumpMechanicAction
import app.reducers.ItemRemovalReducer
import game.expectant.ExpectantAction
import game.expectant.ExpectantWrapper
import app.reducers.ItemReducers
import app.game.state.TableStateUpdater
import app.reducer.ClientLifecycleReducer
import app.reducer.createGameReducer
import app.scoring.DefaultScoringLogic
import app.teams.DefaultPlayerTeams
import game.trick.DefaultTrickResolver
import cards2.Suit
import logging.Logger
import middleware2.GameLoggerMiddleware
import app.round.ClientState
import app.round.ErrorState
import app.state.AppState
import game.GameType
import game.extensions.clientState
import game.reason.ProcessingReason
import game.reducer.createScoreReducer
import org.junit.Assert.assertEquals
import org.junit.Test
import async.CoroutineAsyncProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import redux.combineReducers
import redux.createMiddleware
import redux.createMiddlewareEnhancer
import redux.createStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import timer.PlayerTurnTimerAction
import timer.StartTimerAction
import timer.TimerMode
import timer.TimerEvent
import timer.TimerTag
import timer.createTimerRunnerMiddleware

/** The store layer: the action buffer, the running timers and their runner, the tracking of expectant actions. */
class StoreReducersTest {
    /**
     * Two distinct tag objects, so the timer list can show which of them is still running.
     */
    private object TagA : TimerTag
    private object TagB : TimerTag

    /**
     * A new store for each test, since JUnit 4 creates a new instance per test method, so no
     * buffered action or timer carries over.
     */
    private val store = createStore(
        combineReducers(reducers.create(), createScoreReducer()),
        AppState(clientState = ClientState(ClientConfig(false, GameType.SINGLE, emptyList()))),
    )

    @Test
    fun bufferKeepsArrivalOrderUntilReleased() {
        // The two errors differ only in their message, so a swapped order in the buffer would fail
        // the first assertion.
        val first = ErrorAction(ErrorState(message = "1", reason = ProcessingReason))
        val second = ErrorAction(ErrorState(message = "2", reason = ProcessingReason))
        store.dispatch(AddToBufferAction(first))
        store.dispatch(AddToBufferAction(second))
        assertEquals(listOf(first, second), store.state.clientState().bufferedActions)
        // The count passed is 2, the number of actions buffered just above, and the test expects
        // the buffer to be empty afterwards.
        store.dispatch(ReleaseBufferAction(2))
        assertEquals(emptyList<Any>(), store.state.clientState().bufferedActions)
    }

    @Test
    fun runningTimersAreTheStartedOnesNotYetFired() {
        store.dispatch(StartTimerAction(TagA, 100, TimerMode.DELAY))
        store.dispatch(StartTimerAction(TagB, 100, TimerMode.DELAY))
        // This store has no timer runner, so nothing fires on its own; dispatching TagA's turn
        // action by hand stands for TagA firing, and only TagB should be left in the list.
        store.dispatch(PlayerTurnTimerAction(TagA, TimerMode.DELAY))
        assertEquals(listOf<TimerTag>(TagB), store.state.timers)
    }

    @Test
    fun timerRunnerFiresStartedTimersAndNotCancelledOnes() {
        // A single-thread executor serves as the store's one thread, and the same dispatcher is
        // given to CoroutineAsyncProvider as its main dispatcher.
        val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // The middleware appends to this list on the executor thread while the test thread polls
        // it, so the list has to be safe for concurrent reads and writes.
        val fired = CopyOnWriteArrayList<TimerTag>()
        // The recorder middleware comes before the timer runner, notes the tag of every
        // PlayerTurnTimerAction and passes every action on unchanged.
        val timed = createStore(
            createScoreReducer(),
            AppState(),
            createMiddlewareEnhancer(
                createMiddleware { _, next, action -> if (action is PlayerTurnTimerAction) fired += action.timerTag; next(action) },
                createTimerRunnerMiddleware(CoroutineAsyncProvider(CoroutineScope(main), main, Dispatchers.Default)),
            ),
        )
        // The dispatches run on the store's own thread rather than on the test thread.
        main.executor.execute {
            timed.dispatch(StartTimerAction(TagA, 40, TimerMode.DELAY))
            timed.dispatch(StartTimerAction(TagB, 10, TimerMode.DELAY))
            // TimerEvent for TagB is dispatched right after TagB starts, before its 10 ms have
            // passed, and the test expects TagB never to fire.
            timed.dispatch(TimerEvent(TagB))
        }
        // Started and cancelled timers all leave the state; wait for that.
        for (i in 1..250) if (fired.isNotEmpty() && timed.state.timers.isEmpty()) break else Thread.sleep(20)
        // The loop above waits at most 250 × 20 ms = 5 s; if it runs out, these assertions fail
        // with whatever has been recorded by then.
        assertEquals(listOf<TimerTag>(TagA), fired)
        assertEquals(emptyList<TimerTag>(), timed.state.timers)
        // Closing the dispatcher shuts down its executor thread.
        main.close()
    }

    @Test
    fun anUnacceptedExpectantActionIsTrackedAndBufferedOnce() {
        // A logger that drops every message, so the middleware's logging has no output.
        val logger = object : Logger {
            override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {}
            override fun warn(tag: String?, message: String, meta: Any?) {}
            override fun debug(tag: String?, message: String, meta: Any?) {}
        }
        // The middleware gets this logger and an id supplier that always returns "e1", which is
        // the id the test expects on the tracked expectant.
        val tracked = createStore(
            combineReducers(ItemReducers.reducer(), reducers.create()),
            AppState(clientState = ClientState(ClientConfig(false, GameType.SINGLE, emptyList()))),
            GameLoggerMiddleware.create(logger) { "e1" },
        )
        val trump = TrumpMechanicAction(Suit.HEART)
        tracked.dispatch(trump)
        // The same trump action is dispatched a second time, yet the test expects exactly one
        // expectant and one buffered copy of it.
        tracked.dispatch(trump)
        // Only the id and the action are compared, so other fields of the wrapper do not affect
        // the result.
        assertEquals(listOf("e1" to trump), tracked.state.clientState().expectants.map { it.id to it.action })
        assertEquals(listOf(trump), tracked.state.clientState().bufferedActions)
    }

    @Test
    fun theGameInfoNamesTheShufflerAndTheTrumpChooser() {
        // p1 created the game; p2 shuffled and p3 chose the trump.
        val seats = table(Suit.HEART, emptyList()).let { t ->
            t.copy(players = t.players.map { it.copy(options = it.options.copy(isShuffleCards = it.playerId == "p2", isChoseSuit = it.playerId == "p3")) })
        }
        // The lifecycle reducer is built from the scoring chain (teams, then trick resolver, then
        // scoring logic) that TableStateUpdater takes.
        val lifecycle = ClientLifecycleReducer(quietLogger, TableStateUpdater(DefaultScoringLogic(DefaultPlayerTeams(), DefaultTrickResolver())))
        // "p1" is passed as the game's own player, the one the comment above says created the
        // game.
        val game = createStore(
            createGameReducer("p1", lifecycle, quietLogger),
            AppState(savedTable = seats, clientState = ClientState(ClientConfig(false, GameType.SINGLE, emptyList()))),
        )
        // Turning the game info on is expected to fill it from the saved table's player flags.
        game.dispatch(SwitchGameInfoAction(true))
        val info = game.state.clientState().gameInfo
        // Both ids are checked in one pair; a null gameInfo gives null to null and fails the
        // assertion.
        assertEquals("p2" to "p3", info?.whoShuffleCardsPlayerId to info?.whoChoseSuitPlayerId)
    }

    @Test
    fun theTimerEndOfAnExpectantThatAReleaseAlreadyReplayedLeavesTheState() {
        // Two expectants end together (the winner's combinations and the bribe): the first one's
        // release replays the bribe, which removes its expectant before its own timer ends.
        val expectants = createStore(
            combineReducers(ItemReducers.reducer(), ItemRemovalReducer.reducer(), reducers.create()),
            AppState(clientState = ClientState(ClientConfig(false, GameType.SINGLE, emptyList()))),
        )
        // Expectant "e2" wraps a bribe pickup for p1.
        val bribe = ExpectantWrapper<ExpectantAction>("e2", PickUpBribeMechanicAction("p1", 1))
        expectants.dispatch(ExpectantCreatedClientAction(bribe))
        // Releasing one buffered action and then dispatching the bribe itself replays it, which
        // the comment above says removes expectant "e2".
        expectants.dispatch(ReleaseBufferAction(1))
        expectants.dispatch(bribe.action)
        // The timer end arrives for an id that is already gone, and the test expects it to leave
        // the expectant list empty.
        expectants.dispatch(ExpectantTimerFinishedClientAction("e2"))
        assertEquals(emptyList<Any>(), expectants.state.clientState().expectants)
    }
}
