/*
 * Supplies two store middlewares that tie expectants to timers. The first, for expectant actions,
 * passes the action on and then dispatches follow-ups: a delay timer for a new expectant that
 * isn't always visible, a timer-finished action for a completed stage, and a TimerEvent for a
 * finished expectant. The second turns a player-turn timer action whose tag is an
 * ExpectantTimerTag into a timer-finished action, dispatched before the timer action goes on down
 * the chain. Expectant ids carried in the tags link the two.
 */
package app.timer

import app.state.AppState

import timer.PlayerTurnTimerAction
import timer.StartTimerAction
import timer.TimerEvent
import timer.TimerMode

import app.action3.ExpectantClientAction
import app.action3.ExpectantCreatedClientAction
import app.action3.ExpectantStageCompletedClientAction
import app.action3.ExpectantTimerFinishedClientAction

import redux.Action
import redux.Middleware
import redux.Store

internal object TimerMiddlewares {

    /**
     * Each call builds new middleware objects.
     */
    fun createMiddlewares(): List<Middleware<AppState>> = listOf(
        createTimerMiddleware(),
        createTagMiddleware()
    )

    private fun createTimerMiddleware(): Middleware<AppState> {
        return object : Middleware<AppState> {
            override fun handle(
                store: Store<AppState>,
                next: (Action) -> Unit,
                action: Action
            ) {
                // The cast depends on canHandle() admitting only ExpectantClientAction. Any other
                // action would throw ClassCastException here.
                val expectantAction = action as ExpectantClientAction

                with(expectantAction) {
                    // The when has no else branch, so the compiler requires these three cases to
                    // cover every ExpectantClientAction subtype; a new subtype needs a case here.
                    // Follow-ups are only collected here and dispatched after next(this), so the
                    // rest of the chain handles this action first.
                    val few: List<Action> = when (this) {
                        is ExpectantCreatedClientAction -> {
                            // Every expectant but an always visible one gets a timer. The delay
                            // is the countdown time of the current game options.
                            if (!expectant.action.isAlwaysVisible()) {
                                listOf(
                                    StartTimerAction(
                                        timerTag = ExpectantTimerTag(expectant.id),
                                        duration = store.state.table.config.options.timeForCountdownMillis.toLong(),
                                        mode = TimerMode.DELAY
                                    )
                                )
                            } else {
                                emptyList()
                            }
                        }
                        is ExpectantStageCompletedClientAction -> {
                            // A completed stage counts as its timer finishing; dispatched through
                            // the store, this action returns to this middleware and takes the last
                            // branch.
                            listOf(
                                ExpectantTimerFinishedClientAction(
                                    expectantId = expectantId
                                )
                            )
                        }
                        // A finished expectant's timer is cancelled: ended first by the host, its
                        // timer would finish it again once its action has removed it.
                        is ExpectantTimerFinishedClientAction -> listOf(TimerEvent(ExpectantTimerTag(expectantId)))
                    }

                    next(this)

                    // Dispatching through the store, not next, makes each follow-up pass every
                    // middleware from the start.
                    few.forEach {
                        store.dispatch(it)
                    }
                }
            }

            /**
             * Gates handle(), so the cast there only ever sees expectant actions.
             */
            override fun canHandle(action: Action): Boolean =
                action is ExpectantClientAction
        }
    }

    private fun createTagMiddleware(): Middleware<AppState> {
        return object : Middleware<AppState> {
            override fun handle(
                store: Store<AppState>,
                next: (Action) -> Unit,
                action: Action
            ) {
                // The cast depends on canHandle() admitting only PlayerTurnTimerAction.
                with(action as PlayerTurnTimerAction) {
                    // Timer actions with other tag types get no follow-up and are only passed on.
                    when (val tag = timerTag) {
                        is ExpectantTimerTag -> {
                            // Dispatched before next(action), so the finished action is handled
                            // ahead of the timer action that caused it.
                            store.dispatch(
                                ExpectantTimerFinishedClientAction(
                                    expectantId = tag.id
                                )
                            )
                        }
                    }
                }

                next(action)
            }

            /**
             * Only player-turn timer actions reach handle(), which keeps the cast there from
             * throwing.
             */
            override fun canHandle(action: Action): Boolean =
                action is PlayerTurnTimerAction
        }
    }

}
