/*
 * Records a card played by the current-turn player, with optional combinations and the players who
 * move next, and is accepted only in EARN_POINTS.
 */
package app.mechanics

import app.combination.Combination
import cards2.GameCard

/**
 * @param currentTurnPlayerId id of the player whose turn it is
 */
data class PutCardMechanicAction(override val currentTurnPlayerId: String,
                                 val nextTurnPlayerIds : List<String>,
                                 val card: GameCard,
                                 val combinations: List<Combination>?) : MechanicAction(),
    SceneMatchMechanicAction, CurrentTurnMechanicAction, TurnAction {
    override fun isSceneAllowed(sceneId: String): Boolean = "EARN_POINTS" == sceneId
    /**
     * Returns the next players, not the one who played the card.
     */
    override fun getPlayerIds(): List<String> {return nextTurnPlayerIds}
}
