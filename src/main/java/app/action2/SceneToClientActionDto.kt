/*
 * Serializable "scene" action that tells a client which scene, and optionally which act, applies.
 */
package app.action2

import game.dto.ActDataDto
import game.dto.SceneDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sceneId is required; the act id and both payloads default to null.
 */
@Serializable
@SerialName("scene")
data class SceneToClientActionDto(
    val sceneId: String,
    val actId: String? = null,
    val clientScenePayload: SceneDto? = null,
    val clientActPayload: ActDataDto? = null
) : ToClientActionDto()
