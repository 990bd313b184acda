/*
 * Carries a table's saved state through kotlinx serialization, and only id is required.
 */
package app.dto

import app.player.dto.GameUserInfoDto
import x5.ConfigDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field other than id defaults to null, so input that lacks those fields still decodes.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PersistentTableStateDto")
data class PersistentTableStateDto(
    val id: String,
    val sceneId: String? = null,
    val config: ConfigDto? = null,
    val players: List<GameUserInfoDto>? = null,
    val state: String? = null,
    val onExit: Boolean? = null,
)
