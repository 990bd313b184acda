package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.scenes.ActData
import com.fennelio.logic.data.models.scenes.SceneData
import kotlinx.serialization.Serializable

// action-ul specializat pentru a controla mutarea între scene
// en: the specialized action for controlling movement between scenes
@Serializable
data class SceneMechanicActionDto(
    val sceneId: String,
    val actId: String? = null,
    val scenePayload: SceneData? = null,
    val actPayload: ActData? = null
) : MechanicActionDto() // <-- Moștenește clasa de bază din DTO
