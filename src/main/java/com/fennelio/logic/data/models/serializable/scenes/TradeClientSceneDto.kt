/*
 * Holds the client's trade scene: its own cards, other players' card counts, the trump card, a
 * count of other cards, and the shuffler's id.
 */
package com.fennelio.logic.data.models.serializable.scenes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, TRADE_CLIENT is written as the type discriminator.
 */
@Serializable
@SerialName("TRADE_CLIENT")
data class TradeClientSceneDto(
    override val playerCards: List<Int>,
    override val otherPlayersCardsCount: Map<String, Int>,
    val trumpCard: Int,
    val otherCardsCount: Int,
    val whoShuffleCardsPlayerId: String
) : ClientSceneDataDto, TableClientSceneDto
