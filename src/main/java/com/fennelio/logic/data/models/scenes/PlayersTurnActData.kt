/*
 * Carries the player-turn act: the players whose turn it covers and, per string key, the
 * combinations updated in that act, under a fixed act id.
 */
package com.fennelio.logic.data.models.scenes

import com.fennelio.logic.data.models.table.combinations.Combination

data class PlayersTurnActData(
    override val playerTurnIds: List<String>,
    val updatedCombinations: Map<String, List<Combination>>
) : ActData,PlayerTurnSupport {
    /**
     * Wraps a single turn id in a one-element list.
     */
    constructor(
        playerTurnId: String,
        updatedCombinations: Map<String, List<Combination>>
    ) : this(
        playerTurnIds = listOf(playerTurnId),
        updatedCombinations = updatedCombinations
    )

    override val actId: String
        get() = "PLAYER_TURN"
}
