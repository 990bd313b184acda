/*
 * Builds a reducer that accepts only SceneMechanicAction and clears isSceneActive in the client
 * state whenever the SceneClassifier says the action's scene is not a gameplay scene. Any other
 * scene returns the state unchanged, so this reducer never sets the flag back to true.
 */
@file:JvmName("StateReducers")

package app.state.reducer

import app.mechanics.SceneMechanicAction
import app.state.AppState
import game.extensions.clientState
import game.rules.SceneClassifier
import redux.Action
import redux.Reducer

fun createReducer(
    interactor: SceneClassifier,
): Reducer<AppState> =
    object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean =
            action is SceneMechanicAction

        override fun reduce(state: AppState, action: Action): AppState {
            // Relies on accepts being checked first; any other action type makes this cast
            // throw.
            action as SceneMechanicAction

            return when {
                !interactor.isGameplayScene(action.sceneId) ->
                    state.copy(
                        clientState = state.clientState().copy(isSceneActive = false)
                    )
                else -> state
            }
        }
    }
