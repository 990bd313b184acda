/*
 * Signals that the game is finished, carrying the termination reason.
 */
package app.mechanics

import game.reason.TerminationGameReason

data class FinishGameMechanicAction(override val reason : TerminationGameReason) : MechanicAction(), MechanicActionWithReason
