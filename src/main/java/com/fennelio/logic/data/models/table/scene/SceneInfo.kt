/*
 * Describes a scene and act, and decides whether the game has ended from the final-scene check and
 * its CalcPointsScene data.
 */
package com.fennelio.logic.data.models.table.scene

import com.fennelio.logic.data.models.scenes.ActData
import com.fennelio.logic.data.models.scenes.CalcPointsScene
import com.fennelio.logic.data.models.scenes.SceneData
import com.zenvevan.data.models.exceptions.MechanicException

data class SceneInfo(
    val sceneId: String,
    val actId: String? = null,
    val sceneData: SceneData? = null,
    val actData: ActData? = null
) {

    fun isFinalScene(): Boolean = sceneId.isFinalScene()

    @Throws(MechanicException::class)
    fun isGameFinished(): Boolean {
        // Non-final scenes always return false.
        if (sceneId.isFinalScene()) {
            val data = sceneData
            if (data is CalcPointsScene) {
                // Finished only when gameWinners is non-null.
                return data.gameWinners != null
            }
            // Null or non-CalcPointsScene data in the final scene throws instead of returning
            // false.
            throw MechanicException(
                "Required ${CalcPointsScene::class.java.simpleName}, current scene is $data"
            )
        }
        return false
    }

}
