/*
 * Turn payload sharing the PLAYER_TURN tag with PlayersTurnActData but holding a flat combination
 * list instead of one keyed by player id. It does not implement ActData; equality covers both
 * constructor values, and a null list hashes as 0.
 */
package app.scene2

import app.combination.Combination

class PlayersTurnClientActData(
    override val playerTurnIds: List<String>,
    val updatedCombinations: List<Combination>?
) : ClientActData, PlayerTurnData {

    override val sceneType: String = "PLAYER_TURN"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayersTurnClientActData) return false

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
        return "PlayersTurnClientActData(playerTurnIds=$playerTurnIds, updatedCombinations=$updatedCombinations)"
    }
}
