/*
 * Carries a scene id, an act id and optional act data.
 */
package app.mechanics

import app.scene2.ActData
import app.scene2.PlayerTurnData

data class SceneActMechanicAction(val sceneId: String,
                                  override val actId: String,
                                  val actPayload: ActData?) : MechanicAction(),
    ActMechanicAction, PlayerIdsMechanicAction {
    override fun getPlayerIds(): List<String> {
        // Player ids come only from a PlayerTurnData payload, so a null or any other payload gives
        // an empty list.
        return if (actPayload is PlayerTurnData) {
            actPayload.playerTurnIds
        } else {
            emptyList()
        }
    }

}
