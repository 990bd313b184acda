/*
 * Serializable view of one player's hand: a required player id and card list, plus an optional
 * cards-left count, enabled and distribute card lists, trump card and CombinationDto list. Each
 * optional field is null when absent.
 */
package app.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PlayerHandViewModelDto")
public data class PlayerHandViewModelDto(
    public val playerId: String,
    public val cards: List<Int>,
    public val cardsLeft: Int? = null,
    public val enabled: List<Int>? = null,
    public val distribute: List<Int>? = null,
    public val trumpCard: Int? = null,
    public val combinations: List<CombinationDto>? = null
)
