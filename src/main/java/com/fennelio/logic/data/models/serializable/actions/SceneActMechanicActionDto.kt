/*
 * Serializable mechanic action addressing one act of one scene, with optional act data.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.scenes.ActData
import kotlinx.serialization.Serializable

/**
 * With no SerialName, its serial name is the fully qualified class name.
 */
@Serializable
data class SceneActMechanicActionDto(
    val sceneId: String,
    val actId: String,
    val actPayload: ActData? = null
) : MechanicActionDto()
