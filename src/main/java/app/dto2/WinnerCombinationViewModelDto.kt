/*
 * Describes a winning result: the user, their combinations and a free-text reason, with no message
 * base class.
 */
package app.dto2

import app.combination.dto.CombinationDto
import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is a fixed string, so moving or renaming this class keeps serialized data
 * readable.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.messages.WinnerCombinationViewModelDto")
data class WinnerCombinationViewModelDto(
    val reason: String,
    val combinations: List<CombinationDto>,
    val userInfo: GameUserInfoDto,
)
