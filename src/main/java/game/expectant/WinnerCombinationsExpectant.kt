/*
 * Lists winning combinations together with whether the wrapper was accepted.
 */
package game.expectant

import app.combination.WinnerCombinations

data class WinnerCombinationsExpectant(
    override val id: String,
    val winnerCombinations: List<WinnerCombinations>,
    val isAccepted: Boolean
) : Expectant()
