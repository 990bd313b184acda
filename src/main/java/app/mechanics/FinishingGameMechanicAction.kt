/*
 * Signals that the game is finishing, carrying the termination reason.
 */
package app.mechanics

import game.reason.TerminationGameReason

data class FinishingGameMechanicAction(override val reason : TerminationGameReason) : MechanicAction(), MechanicActionWithReason
