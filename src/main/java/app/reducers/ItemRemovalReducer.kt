/*
 * Supplies a reducer that, for any ExpectantAction, drops every expectant whose action equals that
 * action, and leaves the list as it is when none match. Matching uses ==, so it depends on the
 * action type's equals.
 */
package app.reducers

import app.state.AppState
import game.expectant.ExpectantAction
import game.extensions.clientState
import redux.Action
import redux.Reducer

object ItemRemovalReducer {
  @JvmStatic
  fun reducer() = object : Reducer<AppState> {
    override fun accepts(action: Action): Boolean {
      return action is ExpectantAction
    }

    override fun reduce(state: AppState, action: Action): AppState {
      action as ExpectantAction
      var newState = state
      val clientState = newState.clientState()
      newState = newState.copy(
        clientState = clientState.copy(
          expectants = clientState.expectants.filterNot { it.action == action }
        )
      )

      return newState
    }
  }

}
