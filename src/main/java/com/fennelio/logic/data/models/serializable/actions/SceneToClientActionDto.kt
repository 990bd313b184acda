/*
 * Describes a scene change sent to clients: a required scene id plus an optional act id and
 * optional client scene and act payloads.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.scenes.ClientActDataDto
import com.fennelio.logic.data.models.serializable.scenes.ClientSceneDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "scene" serial name replaces the class name in serialized output; omitted nullable fields
 * decode as null through their defaults.
 */
@Serializable
@SerialName("scene")
data class SceneToClientActionDto(
    val sceneId: String,
    val actId: String? = null,
    val clientScenePayload: ClientSceneDataDto? = null,
    val clientActPayload: ClientActDataDto? = null
) : ToClientActionDto()
