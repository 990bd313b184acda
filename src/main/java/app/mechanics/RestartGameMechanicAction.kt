/*
 * Requests a game restart with its reason, as an expectant action.
 */
package app.mechanics

import game.expectant.ExpectantAction
import game.reason.RestartGameReason

data class RestartGameMechanicAction(val reason : RestartGameReason) : MechanicAction(),
    ExpectantAction
