package timer

import async.AsyncProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import redux.Action
import redux.Middleware
import redux.Store

/**
 * Runs the timers: a [StartTimerAction] schedules its [PlayerTurnTimerAction] after the duration
 * (replacing a running timer with an equal tag), a [TimerEvent] cancels it. Every timer action
 * goes on to the reducers. While [isPaused] holds for the state, the timers' time stands still
 * (checked every 100 ms at most), and none fires.
 */
fun <S> createTimerRunnerMiddleware(asyncProvider: AsyncProvider, isPaused: (S) -> Boolean = { false }): Middleware<S> = object : Middleware<S> {
    private val jobs = mutableMapOf<TimerTag, Job>()

    override fun canHandle(action: Action): Boolean = action is TimerAction

    override fun handle(store: Store<S>, next: (Action) -> Unit, action: Action) {
        action as TimerAction
        next(action)
        when (action) {
            is StartTimerAction -> {
                jobs.remove(action.timerTag)?.cancel()
                jobs[action.timerTag] = asyncProvider.launch {
                    var left = action.duration
                    while (left > 0 || isPaused(store.state)) {
                        if (isPaused(store.state)) delay(100) else minOf(left, 100L).let { delay(it); left -= it }
                    }
                    store.dispatch(PlayerTurnTimerAction(action.timerTag, action.mode))
                }
            }
            is TimerEvent -> jobs.remove(action.timerTag)?.cancel()
            is PlayerTurnTimerAction -> jobs.remove(action.timerTag)
        }
    }
}
