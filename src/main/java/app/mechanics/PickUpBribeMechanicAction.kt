package app.mechanics

import game.expectant.ExpectantAction

/**
 * Action for the mechanic.
 *
 * @param whoGotBribePlayerId player-taker
 * @param numberOfBribe bribe number
 */
data class PickUpBribeMechanicAction(val whoGotBribePlayerId : String, val numberOfBribe : Int) :
    MechanicAction(), SceneMatchMechanicAction, TurnAction, ExpectantAction {
    /**
     * The taker is the only player listed, e.g. taker "p2" gives listOf("p2").
     */
    override fun getPlayerIds(): List<String> = listOf(whoGotBribePlayerId)

    override fun isBlocking() :  Boolean { return true }
    /**
     * Valid only in the EARN_POINTS scene.
     */
    override fun isSceneAllowed(sceneId: String): Boolean {return "EARN_POINTS" == sceneId}
}
