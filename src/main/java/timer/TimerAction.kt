package timer

import redux.Action

/**
 * The timers' actions, each naming its timer by [timerTag].
 */
sealed class TimerAction : Action {
    abstract val timerTag: TimerTag
}

/**
 * Starts the timer [timerTag]; it fires a [PlayerTurnTimerAction] after [duration] milliseconds.
 */
data class StartTimerAction(
    override val timerTag: TimerTag,
    val duration: Long,
    val mode: TimerMode,
) : TimerAction()

/**
 * Cancels the timer [timerTag] before it fires.
 */
data class TimerEvent(override val timerTag: TimerTag) : TimerAction()

/**
 * The timer [timerTag] has fired.
 */
data class PlayerTurnTimerAction(
    override val timerTag: TimerTag,
    val mode: TimerMode,
) : TimerAction()
