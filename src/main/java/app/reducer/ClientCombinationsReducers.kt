/*
 * Builds a reducer for act mechanic actions. In the combination act, it recomputes the client's
 * combinations to announce from the table's current player and scene info. Any other act returns
 * the state unchanged. Any CombinationNotFoundException thrown by the injected resolver leaves
 * reduce uncaught.
 */
package app.reducer

import app.mechanics.ActMechanicAction
import app.state.AppState
import errors.CombinationNotFoundException
import game.extensions.currentPlayer
import game.extensions.clientState
import kotlin.jvm.Throws
import redux.Action
import redux.Reducer

object ClientCombinationsReducers {
    @JvmStatic
    fun create(
        clientCombinationsReducer: CombinationResolver,
    ) = object : Reducer<AppState> {
        @Throws(CombinationNotFoundException::class)
        override fun reduce(state: AppState, action: Action): AppState {
            // The unchecked cast relies on accepts having admitted only ActMechanicAction, so any
            // other action reaching reduce throws ClassCastException.
            action as ActMechanicAction
            return state.table
                .let {
                    if (action.actId == "COMBINATION") {
                        state.copy(
                            clientState = state.clientState().copy(
                                combinations = clientCombinationsReducer.resolveCombination(
                                    currentPlayerId = it.currentPlayer().playerId,
                                    sceneInfo = it.sceneInfo
                                )
                            )
                        )
                    } else state
                }

        }

        override fun accepts(action: Action): Boolean = action is ActMechanicAction
    }
}
