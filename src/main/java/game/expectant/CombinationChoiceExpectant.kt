/*
 * Holds the combinations offered to one player and whether they were announced.
 */
package game.expectant

import app.combination.Combination

data class CombinationChoiceExpectant(
    override val id: String,
    val playerId: String,
    val isAnnounced: Boolean,
    val combinations: List<Combination>
) : Expectant()
