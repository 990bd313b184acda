/*
 * Serializable settings record with three required fields: whether the cards rebound button is
 * enabled, a game type and an ordered list of suits.
 */
package app.dto

import cards2.Suit
import game.GameType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.ClientConfigDto")
data class ClientConfigDto(
    val isEnableCardsReboundButton: Boolean,
    val gameType: GameType,
    val sortedSuits: List<Suit>,
)
