/*
 * Serializable record pairing a scene id with an optional act id, client scene data and act data.
 */
package com.fennelio.logic.data.models.serializable.table.scene

import com.fennelio.logic.data.models.serializable.scenes.ActDataDto
import com.fennelio.logic.data.models.serializable.scenes.ClientSceneDataDto
import kotlinx.serialization.Serializable

/**
 * Decoding requires only sceneId; any missing field becomes null.
 */
@Serializable
data class ClientSceneInfoDto(
    val sceneId: String,
    val actId: String? = null,
    val sceneData: ClientSceneDataDto? = null,
    val actData: ActDataDto? = null
)
