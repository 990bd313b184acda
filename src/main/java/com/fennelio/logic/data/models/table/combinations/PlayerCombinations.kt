/*
 * Pairs a player's id with the list of that player's combination details.
 */
package com.fennelio.logic.data.models.table.combinations

data class PlayerCombinations(
    val playerId: String,
    val combinations: List<CombinationDetails>
)
