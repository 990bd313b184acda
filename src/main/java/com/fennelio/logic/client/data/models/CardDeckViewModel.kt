/*
 * Groups a deck's size, its trump card and a nullable frezaCard.
 */
package com.fennelio.logic.client.data.models

import com.zenvevan.data.models.table.cards.GameCard

data class CardDeckViewModel(
    val size: Int,
    val trumpCard: GameCard,
    val frezaCard: GameCard?
)
