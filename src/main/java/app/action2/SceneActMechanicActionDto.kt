/*
 * Mechanic action naming a scene, an act and optional scene data.
 */
package app.action2

import game.dto.SceneData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Named "act"; input may omit actPayload, which defaults to null.
 */
@Serializable
@SerialName("act")
data class SceneActMechanicActionDto(
    val sceneId: String,
    val actId: String,
    val actPayload: SceneData? = null,
) : MechanicActionDto()
