package engine

import app.action3.AddToBufferAction
import app.action3.ErrorAction
import app.action3.ReleaseBufferAction
import app.config.ClientConfig
import app.round.ClientState
import app.round.ErrorState
import app.state.AppState
import game.GameType
import game.extensions.clientState
import game.reason.ProcessingReason
import game.reducer.createScoreReducer
import org.junit.Assert.assertEquals
import org.junit.Test
import redux.combineReducers
import redux.createStore
import timer.PlayerTurnTimerAction
import timer.StartTimerAction
import timer.TimerMode
import timer.TimerTag

class StoreReducersTest {
    private object TagA : TimerTag
    private object TagB : TimerTag

    private val store = createStore(
        combineReducers(reducers.create(), createScoreReducer()),
        AppState(clientState = ClientState(ClientConfig(false, GameType.SINGLE, emptyList()))),
    )

    @Test
    fun bufferKeepsArrivalOrderUntilReleased() {
        val first = ErrorAction(ErrorState(message = "1", reason = ProcessingReason))
        val second = ErrorAction(ErrorState(message = "2", reason = ProcessingReason))
        store.dispatch(AddToBufferAction(first))
        store.dispatch(AddToBufferAction(second))
        assertEquals(listOf(first, second), store.state.clientState().bufferedActions)
        store.dispatch(ReleaseBufferAction(2))
        assertEquals(emptyList<Any>(), store.state.clientState().bufferedActions)
    }

    @Test
    fun runningTimersAreTheStartedOnesNotYetFired() {
        store.dispatch(StartTimerAction(TagA, 100, TimerMode.DELAY))
        store.dispatch(StartTimerAction(TagB, 100, TimerMode.DELAY))
        store.dispatch(PlayerTurnTimerAction(TagA, TimerMode.DELAY))
        assertEquals(listOf<TimerTag>(TagB), store.state.timers)
    }
}
