/*
 * Supplies a reducer for ExpectantClientAction subclasses that rewrites the expectants and
 * bufferedActions lists inside AppState's client state. A creation appends the new expectant and
 * buffers its action. A timer end replaces the matching expectant with a copy marked finished. A
 * stage completion returns the state as it came in. Each branch builds a new state with copy
 * instead of changing the old one.
 */
package app.reducers

import app.action3.ExpectantClientAction
import app.action3.ExpectantCreatedClientAction
import app.action3.ExpectantStageCompletedClientAction
import app.action3.ExpectantTimerFinishedClientAction
import app.state.AppState
import game.extensions.clientState
import redux.Action
import redux.Reducer

object ItemReducers {
  @JvmStatic
  fun reducer() = object : Reducer<AppState> {
    override fun accepts(action: Action): Boolean {
      return action is ExpectantClientAction
    }

    override fun reduce(state: AppState, action: Action): AppState {
      // The cast relies on accepts having admitted only ExpectantClientAction; any other action
      // would throw here.
      action as ExpectantClientAction
      var newState = state
      val clientState = newState.clientState()
      when (action) {
        is ExpectantCreatedClientAction -> {
          // Appending does not check for duplicates: creating the same expectant twice leaves two
          // entries and buffers its action twice.
          newState = newState.copy(
            clientState = clientState.copy(
              expectants = clientState.expectants + action.expectant,
              bufferedActions = clientState.bufferedActions + action.expectant.action
            ),
          )
        }
        is ExpectantTimerFinishedClientAction -> {
          // An expectant whose action an earlier release already replayed (and so removed) is
          // gone: its timer's end leaves the state as it is.
          val expectant = newState.clientState().expectants.singleOrNull { it.id == action.expectantId } ?: return newState
          // singleOrNull also yields null when two expectants share the id, so duplicates leave
          // the state unchanged. The finished copy goes to the end of the list, for example [a, b,
          // c] becomes [a, c, b finished].
          newState = newState.copy(
            clientState = clientState.copy(
              expectants = clientState.expectants.filterNot { it.id == expectant.id } + expectant.copy(isFinished = true),
            ),
          )
        }
        is ExpectantStageCompletedClientAction -> {
          // leaves the state unchanged
        }
      }

      return newState
    }
  }
}
