/*
 * Client table view: own cards in full, others only as counts.
 */
package com.fennelio.logic.data.models.scenes

import com.zenvevan.data.models.table.cards.GameCard

interface TableClientScene {
    val playerCards: List<GameCard>
    val otherPlayersCardsCount: Map<String, Int>
}
