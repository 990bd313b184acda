/*
 * Pairs the winning player's id with a reason and combination snapshots.
 */
package app.combination

import model.PlayerIdentity

data class WinnerCombinations(
    val reason: String,
    override val playerId: String,
    val combinations: List<Combination>
) : PlayerIdentity
