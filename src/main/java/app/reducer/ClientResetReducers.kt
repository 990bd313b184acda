/*
 * Builds a redux reducer that accepts only PutCardMechanicAction and copies the app state with the
 * client state's processing card and tutorial set to null. accepts guards the unchecked cast in
 * reduce.
 */
package app.reducer

import app.mechanics.PutCardMechanicAction
import app.state.AppState
import game.extensions.clientState
import redux.Action
import redux.Reducer

object ClientResetReducers {
    @JvmStatic
    fun create() = object : Reducer<AppState> {
        override fun reduce(state: AppState, action: Action): AppState {
            action as PutCardMechanicAction
            // Putting a card clears the card being put and any tutorial state.
            return state.copy(
                clientState = state.clientState().copy(
                    processingCard = null,
                    tutorial = null
                ),
            )
        }

        override fun accepts(action: Action): Boolean = action is PutCardMechanicAction
    }
}
