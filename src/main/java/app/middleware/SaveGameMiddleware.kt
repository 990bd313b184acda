/*
 * On a ForegroundAction that reports the app moving to the background, this saves the running game
 * with isExit set to false. Nothing is saved for a game that has not started or has already
 * finished.
 */
package app.middleware

import app.action3.ForegroundAction
import async.AsyncProvider
import game.extensions.isGameFinished
import game.extensions.clientState
import game.rules.ActionHandler
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

internal fun saveGameWhenAppOnBackgroundMiddleware(
        asyncProvider: AsyncProvider,
        persistentAppStateInteractor: ActionHandler,
) = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is ForegroundAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val foregroundAction = action as ForegroundAction
        // The state is captured before next runs, so the saved snapshot and the checks use the
        // state from before this action was reduced.
        val appState = store.state

        next(foregroundAction)

        asyncProvider.launch {
            if (!foregroundAction.isForeground && appState.run { isGameStarted && !table.isGameFinished() }) {
                persistentAppStateInteractor.saveGame(
                        appState.table,
                        appState.clientState(),
                        isExit = false,
                )
            }
        }
    }
}
