/*
 * Reports combinations for the player whose turn it is, and is accepted only in the TRADE and
 * EARN_POINTS scenes.
 */
package app.mechanics

import app.combination.Combination
import game.expectant.ExpectantAction

data class CombinationChoiceMechanicAction(
    override val currentTurnPlayerId: String,
    val isAnnounced : Boolean,
    val combinations : List<Combination>) : MechanicAction(), SceneMatchMechanicAction, CurrentTurnMechanicAction, ExpectantAction {
    /**
     * Stays awaiting until isAnnounced is true, while blocking holds in every case.
     */
    override fun isAwaiting() : Boolean {return !isAnnounced}
    override fun isBlocking() :  Boolean {return true}
    override fun isSceneAllowed(sceneId: String): Boolean = listOf("TRADE", "EARN_POINTS").contains(sceneId)
}
