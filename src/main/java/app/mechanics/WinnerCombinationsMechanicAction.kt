/*
 * Carries the list of winning combinations as an expectant action that always blocks.
 */
package app.mechanics

import app.combination.WinnerCombinations
import game.expectant.ExpectantAction

data class WinnerCombinationsMechanicAction(val winnerCombinations : List<WinnerCombinations>) : MechanicAction(), ExpectantAction {
    override fun isBlocking() :  Boolean {
        return true
    }
}
