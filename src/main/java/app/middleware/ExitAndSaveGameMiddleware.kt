/*
 * When a connection update arrives for the current player, this forwards it and then, in the
 * background, either finishes the game or saves it as an exit. Updates for other players are only
 * forwarded. The game is finished when it has not started or the table is already finished. In
 * that case a FinishGameMechanicAction is dispatched through launchMain. Otherwise the table and
 * client state are saved with isExit set to true.
 */
package app.middleware

import action.PlayerConnectionUpdateAction
import app.mechanics.FinishGameMechanicAction
import async.AsyncProvider
import game.extensions.isGameFinished
import game.extensions.clientState
import game.reason.PlayerExitReason
import game.rules.ActionHandler
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

internal fun exitAndSaveGameMiddleware(
    currentPlayerId: String,
    asyncProvider: AsyncProvider,
    persistentAppStateInteractor: ActionHandler,
) = object : Middleware<AppState> {
    override fun canHandle(action: Action) =
            action is PlayerConnectionUpdateAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val playerConnectionUpdateAction = action as PlayerConnectionUpdateAction
        // Both branches forward the action, and this check only decides whether the finish-or-save
        // work follows.
        if (currentPlayerId != playerConnectionUpdateAction.playerId) {
            next(playerConnectionUpdateAction)
            return
        }

        next(playerConnectionUpdateAction)
        asyncProvider.launch {
            // State is read inside the background task, after next has run, so it reflects this
            // update's reduction.
            store.state.run {
                if (!isGameStarted || table.isGameFinished()) {
                    // The finish action is dispatched through launchMain rather than directly from
                    // the background task.
                    asyncProvider.launchMain {
                        val playerExitReason = PlayerExitReason(playerConnectionUpdateAction.playerId)
                        store.dispatch(FinishGameMechanicAction(playerExitReason))
                    }
                } else {
                    persistentAppStateInteractor.saveGame(
                            table,
                            clientState(),
                            isExit = true,
                    )
                }
            }
        }
    }
}
