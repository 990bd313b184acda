/*
 * Tells the client which act of a scene to run, tagged "sceneAct".
 */
package app.action2

import game.dto.ActDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sceneAct")
data class SceneActToClientActionDto(
    val sceneId: String,
    val actId: String,
    val clientActPayload: ActDataDto? = null,
) : ToClientActionDto()
