/*
 * Describes a game's current state for serialization: the trump suit, the scoring and player
 * modes, the point entries, who picked trump and who shuffled, and the rule set.
 */
package app.dto

import app.dto2.PointItemDto
import app.player.dto.GameUserInfoDto
import cards2.Suit
import config.PlayersMode
import config.PointsMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import rules.RulesSetType

/**
 * Only pointsMode, playersMode and rulesSetType lack defaults, so decoding fails if any is absent,
 * while the other fields fall back to null.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.GameInfoViewModelDto")
data class GameInfoViewModelDto(
    val trump: Suit? = null,
    val pointsMode: PointsMode,
    val playersMode: PlayersMode,
    val points: List<PointItemDto>? = null,
    val whoChoseSuitUserInfo: GameUserInfoDto? = null,
    val whoShuffleCardsUserInfo: GameUserInfoDto? = null,
    val rulesSetType : RulesSetType,
)
