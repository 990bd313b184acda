/*
 * Turns a fired player-turn timer into a request for the bot to play. Only a timer tagged with
 * PlayerTurnTimerTag leads to an AskBotAction for the player found by the tag's id. The timer
 * action is forwarded in every case after that.
 */
package app.botturn

import action.AskBotAction
import app.state.AppState
import model.findById
import redux.Action
import redux.Middleware
import redux.Store
import timer.PlayerTurnTimerAction

/**
 * Listens for timer fired and makes bot turn
 * accordingly to the given tag.
 */
fun createPlayerTurnMiddleware(): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action): Boolean {
        return action is PlayerTurnTimerAction
    }

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val mechanicAction = action as PlayerTurnTimerAction
        val tag = mechanicAction.timerTag
        // Timers with other tag types pass through untouched.
        if (tag is PlayerTurnTimerTag) {
            val player = store.state.table.players.findById(tag.playerId)
            store.dispatch(AskBotAction(player.playerId, "PlayerTurn"))
        }
        next(mechanicAction)
    }
}
