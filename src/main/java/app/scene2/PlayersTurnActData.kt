/*
 * Turn payload tagged PLAYER_TURN listing whose turn it is and, optionally, combinations keyed by
 * player id; equality and hashing cover both constructor values.
 */
package app.scene2

import app.combination.Combination

class PlayersTurnActData(
    override val playerTurnIds: List<String>,
    val updatedCombinations: Map<String, List<Combination>>?
) : ActData, PlayerTurnData {
    /**
     * Wraps a single id in a one-element list, so PlayersTurnActData("p1", null) equals
     * PlayersTurnActData(listOf("p1"), null).
     */
    constructor(
        playerTurnId: String,
        updatedCombinations: Map<String, List<Combination>>?
    ) : this(listOf(playerTurnId), updatedCombinations)

    override val sceneType: String = "PLAYER_TURN"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayersTurnActData) return false

        if (playerTurnIds != other.playerTurnIds) return false
        if (updatedCombinations != other.updatedCombinations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playerTurnIds.hashCode()
        result = 31 * result + (updatedCombinations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayersTurnActData(playerTurnIds=$playerTurnIds, updatedCombinations=$updatedCombinations)"
    }
}
