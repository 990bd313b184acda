package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.scenes.ActData
import kotlinx.serialization.Serializable

@Serializable
data class SceneActMechanicActionDto(
    override val sceneId: String,
    override val actId: String,
    override val actPayload: ActData? = null
) : MechanicActionDto()
