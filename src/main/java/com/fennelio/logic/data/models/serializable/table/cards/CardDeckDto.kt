/*
 * Serializable deck as a list of card integers plus trump; frezaCard may be omitted, defaulting to
 * null.
 */
package com.fennelio.logic.data.models.serializable.table.cards

import kotlinx.serialization.Serializable

@Serializable
data class CardDeckDto(
    val cards: List<Int>,
    val trumpCard: Int,
    val frezaCard: Int? = null
)
