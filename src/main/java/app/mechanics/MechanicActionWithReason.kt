/*
 * Marks a redux action that carries a game termination reason.
 */
package app.mechanics

import redux.Action
import game.reason.TerminationGameReason

interface MechanicActionWithReason : Action {

    val reason: TerminationGameReason
}
