/*
 * Pairs a user list with a single points value; PreviousPartyPointsMessageDto carries a list of
 * these.
 */
package app.dto2

import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.messages.PointItemDto")
data class PointItemDto(
    val users: List<GameUserInfoDto>,
    val points: Int
)
