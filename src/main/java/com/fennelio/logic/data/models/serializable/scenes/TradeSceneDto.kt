/*
 * Carries the state of a trade scene as integer cards: the cards under each key, the trump card
 * and the other cards.
 */
package com.fennelio.logic.data.models.serializable.scenes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the type name TRADE.
 */
@Serializable
@SerialName("TRADE")
data class TradeSceneDto(
    override val playersCards: Map<String, List<Int>>,
    val trumpCard: Int,
    val otherCards: List<Int>,
    val whoShuffleCardsPlayerId: String
) : SceneDataDto, TableSceneDto {
}
