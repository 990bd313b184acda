/*
 * Redux action recording a suit choice: the current turn holder, who plays next, the chosen suit
 * if any, and whether the party restarts. It matches only the TRADE scene and reports the
 * next-turn players as its player ids. Equality and hashing cover all four fields.
 */
package app.mechanics

import cards2.Suit

class SuitChoiceMechanicAction(override val currentTurnPlayerId: String, val nextTurnPlayerIds: List<String>,
                               val suit: Suit?, val restartParty: Boolean)
    : MechanicAction(), SceneMatchMechanicAction, CurrentTurnMechanicAction, PlayerIdsMechanicAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuitChoiceMechanicAction) return false

        if (currentTurnPlayerId != other.currentTurnPlayerId) return false
        if (nextTurnPlayerIds != other.nextTurnPlayerIds) return false
        if (suit != other.suit) return false
        if (restartParty != other.restartParty) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentTurnPlayerId.hashCode()
        result = 31 * result + nextTurnPlayerIds.hashCode()
        // A null suit contributes 0, and restartParty contributes 1 or 0. For example, two actions
        // that differ only in restartParty hash one apart.
        result = 31 * result + (suit?.hashCode() ?: 0)
        result = 31 * result + (if (restartParty) 1 else 0)
        return result
    }

    override fun isSceneAllowed(sceneId: String): Boolean = "TRADE" == sceneId
    override fun getPlayerIds(): List<String> = nextTurnPlayerIds

    override fun toString(): String =
            "SuitChoiceMechanicAction(currentTurnPlayerId=$currentTurnPlayerId, nextTurnPlayerIds=$nextTurnPlayerIds, suit=$suit, restartParty=$restartParty)"
}
