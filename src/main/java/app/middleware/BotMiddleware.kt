/*
 * After each ContinueGameMechanicAction has passed down the chain, this starts a delay timer for
 * each active player that the accept predicate admits. The length of each delay comes from
 * getBotDelay, using the table config, the bot flag and the optional Random. Each timer is tagged
 * with the player id and that player's state tag.
 */
package app.middleware

import app.botturn.PlayerTurnTimerTag
import app.botturn.getBotDelay
import app.mechanics.ContinueGameMechanicAction
import model.filterActive
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState
import timer.StartTimerAction
import timer.TimerMode
import kotlin.random.Random

internal fun botMiddleware(
        isBotEnabled: Boolean,
        simulateBotThinkingDelay: Random? = null,
        accept: (id: String) -> Boolean,
) = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is ContinueGameMechanicAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val continueGameTableAction = action as ContinueGameMechanicAction
        // The action is forwarded before any timer starts, so the timers are dispatched only after
        // the rest of the chain has handled it.
        next(continueGameTableAction)

        val updatedTable = continueGameTableAction.table
        updatedTable.players.filterActive()
                .filter {
                    accept(it.playerId)
                }
                .forEach {
                    // The optional Random is passed straight to getBotDelay, which decides what a
                    // null Random means for the delay.
                    val duration = getBotDelay(it, updatedTable.config, isBotEnabled, simulateBotThinkingDelay)
                    val tag = PlayerTurnTimerTag(it.playerId, it.state.tagOrEmpty)
                    store.dispatch(StartTimerAction(tag, duration, mode = TimerMode.DELAY))
                }
    }
}
