/*
 * One player's view of a trade scene: their own cards are listed, while other players' hands and
 * the remaining cards are only counted.
 */
package game.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TRADE_CLIENT")
data class TradeClientSceneDto(
    val playerCards: List<Int>,
    val otherPlayersCardsCount: Map<String, Int>,
    val trumpCard: Int,
    val otherCardsCount: Int,
    val whoShuffleCardsPlayerId: String
) : SceneDto()
