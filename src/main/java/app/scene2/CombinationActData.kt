/*
 * Act payload tagged COMBINATION pairing turn order with combinations, with hand-written equality
 * over both constructor lists.
 */
package app.scene2

import app.combination.Combination
import app.combination.CombinationType

class CombinationActData(
    override val playerTurnIds: List<String>,
    val combinations: List<Combination>,
) : ClientActData, PlayerTurnData {
    /**
     * Throws NoSuchElementException on an empty combinations list, as first() requires an element.
     */
    val firstCombinationType: CombinationType
        get() = combinations.first().type

    override val sceneType: String = "COMBINATION"

    /**
     * sceneType is a constant, so leaving it out of equality changes nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinationActData) return false

        if (playerTurnIds != other.playerTurnIds) return false
        if (combinations != other.combinations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playerTurnIds.hashCode()
        result = 31 * result + combinations.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombinationActData(playerTurnIds=$playerTurnIds, combinations=$combinations)"
    }
}
