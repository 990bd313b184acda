/*
 * Serializable deck that holds a card count instead of card values, alongside trump and an
 * optional frezaCard.
 */
package com.fennelio.logic.data.models.serializable.table.cards

import kotlinx.serialization.Serializable

@Serializable
data class ClientCardDeckDto(
    val amountOfCards: Int,
    val trumpCard: Int,
    val frezaCard: Int? = null
)
