/*
 * Carries why a game ended: reason is required when decoding, while missing userInfo or message
 * fall back to null.
 */
package app.dto

import app.player.dto.GameUserInfoDto
import game.reason.TerminationGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.ErrorStateDto")
data class ErrorStateDto(
    val userInfo: GameUserInfoDto? = null,
    val reason: TerminationGameReason,
    val message: String? = null,
)
