/*
 * On any ErrorAction, this forwards the action and then removes a saved game in the background,
 * with no condition on the kind of error.
 */
package app.middleware

import app.action3.ErrorAction
import async.AsyncProvider
import game.rules.ActionHandler
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

internal fun removeSavedGameWhenErrorMiddleware(
    asyncProvider: AsyncProvider,
    persistentAppStateInteractor: ActionHandler,
) = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is ErrorAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val errorAction = action as ErrorAction

        next(errorAction)

        asyncProvider.launch {
            // Without a saved table the temporary game id is removed
            val removedGameId = store.state.savedTable?.id ?: "temp_game_id"
            persistentAppStateInteractor.removeGame(removedGameId)
        }
    }
}
