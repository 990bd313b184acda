/*
 * Serializable record of a scene id with an optional act id, SceneDataDto and act data.
 */
package com.fennelio.logic.data.models.serializable.table.scene

import com.fennelio.logic.data.models.serializable.scenes.ActDataDto
import com.fennelio.logic.data.models.serializable.scenes.SceneDataDto
import kotlinx.serialization.Serializable

/**
 * Only sceneId must be present in input; omitted fields decode as null.
 */
@Serializable
data class SceneInfoDto(
    val sceneId: String,
    val actId: String? = null,
    val sceneData: SceneDataDto? = null,
    val actData: ActDataDto? = null
)
