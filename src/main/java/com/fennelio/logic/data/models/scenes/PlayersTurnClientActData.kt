/*
 * Client form of the player-turn act: same fixed act id, but updated combinations as one flat list
 * instead of a keyed map.
 */
package com.fennelio.logic.data.models.scenes

import com.fennelio.logic.data.models.table.combinations.Combination

data class PlayersTurnClientActData(
    override val playerTurnIds: List<String>,
    val updatedCombinations: List<Combination>
) : ClientActData, PlayerTurnSupport {
    override val actId: String
        get() = "PLAYER_TURN"
}
