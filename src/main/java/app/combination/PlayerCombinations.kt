/*
 * Pairs one player's id with that player's combination models.
 */
package app.combination

import model.PlayerIdentity

data class PlayerCombinations(override val playerId: String, val combinations: List<CombinationModel>) : PlayerIdentity
