/*
 * Redux action announcing a scene, and optionally an act, along with their payloads. Through its
 * interfaces it also serves as an act, player-ids, waiting and scene action. Player ids come from
 * whichever payload carries turn data. Equality and hashing cover all four constructor values, so
 * duplicate announcements compare equal.
 */
package app.mechanics

import app.scene2.ActData
import app.scene2.PlayerTurnData
import app.scene2.SceneData
import expectations.WaitingAction
import scenes.SceneAction

class SceneMechanicAction(val sceneId: String, override val actId: String?,
                          val scenePayload: SceneData?, val actPayload: ActData?)
    : MechanicAction(), ActMechanicAction, PlayerIdsMechanicAction, WaitingAction, SceneAction {

    // Turn data from the scene payload wins over the act payload
    override fun getPlayerIds(): List<String> =
            when {
                scenePayload is PlayerTurnData -> scenePayload.playerTurnIds
                actPayload is PlayerTurnData -> actPayload.playerTurnIds
                else -> emptyList()
            }

    /**
     * Structural equality over all four fields; nullable ones match only when both are null or
     * both are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneMechanicAction) return false

        if (sceneId != other.sceneId) return false
        if (actId != other.actId) return false
        if (scenePayload != other.scenePayload) return false
        if (actPayload != other.actPayload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sceneId.hashCode()
        result = 31 * result + (actId?.hashCode() ?: 0)
        result = 31 * result + (scenePayload?.hashCode() ?: 0)
        result = 31 * result + (actPayload?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the exact, case-sensitive scene id WAITING counts as waiting; any act or payload is
     * ignored here.
     */
    override fun isWaiting(): Boolean = sceneId == "WAITING"

    override fun toString(): String =
            "SceneMechanicAction(sceneId=$sceneId, actId=$actId, scenePayload=$scenePayload, actPayload=$actPayload)"
}
