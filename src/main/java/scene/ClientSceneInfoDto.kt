/*
 * Serializable payload naming a scene by id, with an optional act id, scene data and act data that
 * default to null when absent.
 */
package scene

import game.dto.ActDataDto
import game.dto.SceneDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.scene.ClientSceneInfoDto")
data class ClientSceneInfoDto(
    val sceneId: String,
    val actId: String? = null,
    val sceneData: SceneDto? = null,
    val actData: ActDataDto? = null
)
