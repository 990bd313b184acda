/*
 * Groups a party's bribes, card deck and point items into one data class compared field by field.
 */
package com.fennelio.logic.data.models.table.party

import com.fennelio.logic.data.models.messages.PointItem
import com.fennelio.logic.data.models.table.cards.Bribe
import com.fennelio.logic.data.models.table.cards.CardDeck

data class PreviousParty(
    val bribes: List<Bribe>,
    val cardDeck: CardDeck,
    val points: List<PointItem>
)
