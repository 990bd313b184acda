/*
 * Client-bound action addressing one act of one scene by string ids, with optional client payload.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.scenes.ClientActDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "sceneAct" tags this subtype in polymorphic output; a missing payload field decodes to null.
 */
@SerialName("sceneAct")
@Serializable
data class SceneActToClientActionDto(
    val sceneId: String,
    val actId: String,
    val clientActPayload: ClientActDataDto? = null
) : ToClientActionDto()
