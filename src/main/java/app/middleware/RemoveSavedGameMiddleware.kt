/*
 * On a PartyEndedAction, this forwards the action and then removes the saved game in the
 * background. The removal happens only when the action carries game winners.
 */
package app.middleware

import async.AsyncProvider
import game.rules.ActionHandler
import party.action.PartyEndedAction
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

internal fun removeSavedGameMiddleware(
    asyncProvider: AsyncProvider,
    persistentAppStateInteractor: ActionHandler,
) = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is PartyEndedAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val partyEndAction = action as PartyEndedAction
        // The id is read before next runs, so the removal targets the table as it was before the
        // party end was reduced.
        val removedGameId = store.state.table.id

        next(partyEndAction)

        asyncProvider.launch {
            if (partyEndAction.gameWinners != null) {
                persistentAppStateInteractor.removeGame(removedGameId)
            }
        }
    }
}
