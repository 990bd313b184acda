/*
 * Default CombinationResolver that reads combinations from scene act data. It returns a
 * CombinationToAnnounceState only when the scene is in the combination act and the act data names
 * the current player.
 */
package app.reducer

import app.round.CombinationToAnnounceState
import app.scene2.CombinationActData
import app.sceneinfo.SceneInfo
import errors.CombinationNotFoundException
import kotlin.jvm.Throws

class SceneCombinationResolver : CombinationResolver {

    @Throws(CombinationNotFoundException::class)
    override fun resolveCombination(
        currentPlayerId: String,
        sceneInfo: SceneInfo,
    ): CombinationToAnnounceState? {

        // Outside the combination act, null is returned without looking at the act data.
        if (sceneInfo.actId != "COMBINATION") return null

        return when (val actData = sceneInfo.actData) {
            is CombinationActData -> {
                // The player id must equal playerTurnIdsText exactly, and other players get null.
                // Act data of any other type during the combination act throws instead.
                if (currentPlayerId == actData.playerTurnIdsText) {
                    CombinationToAnnounceState(
                        actData.combinations,
                        null,
                        null,
                    )
                } else {
                    null
                }
            }
            else -> {
                throw CombinationNotFoundException("Required ${CombinationActData::class.simpleName}, current act is $actData")
            }

        }
    }
}
