/*
 * Full trade state, in which every keyed hand and the other cards are listed as cards instead of
 * counts.
 */
package game.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TRADE")
data class TradeSceneDto (
    val playersCards: Map<String, List<Int>>,
    val trumpCard: Int,
    val otherCards: List<Int>,
    val whoShuffleCardsPlayerId: String
) : SealedDto()
