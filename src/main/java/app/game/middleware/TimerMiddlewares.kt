/*
 * Two middlewares show each info message for a limited time. On a non-null InfoMessageAction, the
 * start middleware dispatches a TimerEvent tagged with the message currently shown, if there is
 * one. It then starts a delay timer tagged with the new message. When a PlayerTurnTimerAction
 * arrives with such a tag, the reset middleware clears the message only if it is still the one
 * shown. Clearing sends a null message, which starts no new timer.
 */
package app.game.middleware

import app.action3.InfoMessageAction
import app.state.AppState
import game.extensions.clientState
import redux.Action
import redux.Middleware
import redux.Store
import timer.PlayerTurnTimerAction
import timer.StartTimerAction
import timer.TimerEvent
import timer.TimerMode

fun createResetTimerMiddleware(): Middleware<AppState> = object : Middleware<AppState> {
    // The store only passes timer actions here, which the cast below relies on.
    override fun canHandle(action: Action) = action is PlayerTurnTimerAction

    override fun handle(
        store: Store<AppState>,
        next: (Action) -> Unit,
        action: Action
    ) {
        // The cast holds as long as handle only receives actions that canHandle lets through.
        action.let { it as PlayerTurnTimerAction }
            .timerTag
            .also { timerTag ->
                when (timerTag) {
                    is ResetMessageTimerTag ->
                        with(store.state.clientState()) {
                            // Clear the info message only if it is still the one this timer was started for
                            when (infoMessage) {
                                // The shown message is compared with the tagged one using ==; with
                                // any other message or tag type, nothing is dispatched.
                                timerTag.message -> store.dispatch(
                                    InfoMessageAction(
                                        message = null
                                    )
                                )
                            }
                        }
                }
            }

        // The timer action continues whether or not the message was cleared.
        next(action)
    }
}

fun createStartTimerMiddleware(): Middleware<AppState> = object : Middleware<AppState> {
    // Every InfoMessageAction passes here, including those from the game middleware's expectant
    // branch and the null one sent by the reset middleware.
    override fun canHandle(action: Action) = action is InfoMessageAction

    override fun handle(
        store: Store<AppState>,
        next: (Action) -> Unit,
        action: Action
    ) {
        action.let { it as InfoMessageAction }
            .also {
                when (it.message) {
                    // A null message only clears, so the reset middleware's own dispatch cannot
                    // start another timer.
                    null -> Unit
                    else -> with(store.state.clientState()) {
                        // The state is not yet reduced, so infoMessage is the message being
                        // replaced, and its timer's tag gets an event.
                        infoMessage?.let { infoMessage ->
                            store.dispatch(TimerEvent(ResetMessageTimerTag(infoMessage)))
                        }

                        // The tag holds the new message, so the reset fires only if that message
                        // is still shown when the delay ends.
                        store.dispatch(
                            StartTimerAction(ResetMessageTimerTag(it.message), 1000L, mode = TimerMode.DELAY)
                        )
                    }
                }
            }

        // The new message is reduced only after its timer has been started.
        next(action)
    }
}
