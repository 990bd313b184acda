/*
 * Builds a reducer that accepts only buffered actions and keeps them in a list inside the client
 * state. Adding appends one action; releasing empties the list. Each branch copies the client
 * state and then the app state, so all other fields pass through unchanged, and the reducer only
 * stores actions without ever running them.
 */
package reducers

import app.action3.AddToBufferAction
import app.action3.BufferedAction
import app.action3.ReleaseBufferAction
import app.state.AppState
import game.extensions.clientState
import redux.Action
import redux.Reducer

fun create(): Reducer<AppState> {
    return object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean {
            return action is BufferedAction
        }

        override fun reduce(state: AppState, action: Action): AppState {
            // Any action that accepts would reject fails this cast.
            val finalAction = action as BufferedAction
            val clientState = state.clientState()
            return when (finalAction) {
                is AddToBufferAction -> {
                    // Appending keeps arrival order, and an action added twice stays in the list
                    // twice.
                    val updatedClientState = clientState.copy(
                        bufferedActions = clientState.bufferedActions + finalAction.bufferedAction
                    )
                    state.copy(
                        clientState = updatedClientState
                    )
                }

                is ReleaseBufferAction -> {
                    // Releasing drops every buffered action at once, and releasing an already
                    // empty buffer leaves it empty.
                    val updatedClientState = clientState.copy(
                        bufferedActions = emptyList()
                    )
                    state.copy(
                        clientState = updatedClientState
                    )
                }
            }
        }

    }
}
