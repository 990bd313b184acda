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
 * goes on to the reducers.
 */
fun <S> createTimerRunnerMiddleware(asyncProvider: AsyncProvider): Middleware<S> = object : Middleware<S> {
    private val jobs = mutableMapOf<TimerTag, Job>()

    override fun canHandle(action: Action): Boolean = action is TimerAction

    override fun handle(store: Store<S>, next: (Action) -> Unit, action: Action) {
        action as TimerAction
        next(action)
        when (action) {
            is StartTimerAction -> {
                jobs.remove(action.timerTag)?.cancel()
                jobs[action.timerTag] = asyncProvider.launch {
                    delay(action.duration)
                    store.dispatch(PlayerTurnTimerAction(action.timerTag, action.mode))
                }
            }
            is TimerEvent -> jobs.remove(action.timerTag)?.cancel()
            is PlayerTurnTimerAction -> jobs.remove(action.timerTag)
        }
    }
}
