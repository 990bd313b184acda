/*
 * Serializable scene record carrying its id plus optional previous scene id, act id, SealedDto
 * scene data and SceneData act data, all defaulting to null.
 */
package scene

import game.dto.SceneData
import game.dto.SealedDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.scene.SceneInfoDto")
data class SceneInfoDto(
    val sceneId: String,
    val previousSceneId: String? = null,
    val actId: String? = null,
    val sceneData: SealedDto? = null,
    val actData: SceneData? = null
)
