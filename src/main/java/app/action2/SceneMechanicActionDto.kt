/*
 * Describes a mechanic action on a scene, serialized under the tag "scene".
 */
package app.action2

import game.dto.SceneData
import game.dto.SealedDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("scene")
data class SceneMechanicActionDto(
    val sceneId: String,
    val actId: String? = null,
    val scenePayload: SealedDto? = null,
    val actPayload: SceneData? = null,
) : MechanicActionDto()
