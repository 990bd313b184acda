/*
 * Game action carrying an ErrorState; it is also bufferable and counts as an expectant-related
 * action.
 */
package app.action3

import app.action.BaseAction
import app.buffer.BufferableAction
import app.round.ErrorState
import game.expectant.ExpectantRelatedAction

data class ErrorAction(val error: ErrorState) : GameAction(), BaseAction, BufferableAction, ExpectantRelatedAction
