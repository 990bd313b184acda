/*
 * Checks that a player's cards include every card in a required set, which must be non-empty.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards.player

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard

class NecessaryCardsInHandRule(
    private val playerCards: List<GameCard>,
    vararg necessaryCards: GameCard
) : CheckRule {
    private val necessaryCards: List<GameCard> = necessaryCards.toList()

    init {
        // With an empty set the loop would pass vacuously, so construction throws instead.
        if (necessaryCards.isEmpty()) throw IllegalArgumentException(
            "Please add necessaryCards cards"
        )
    }

    override fun <R> validate(controller: ResultController<R>): Boolean {
        for (card in necessaryCards) {
            // Stops at the first missing card; matching uses GameCard equality through contains.
            if (!playerCards.contains(card)) return false
        }
        return true
    }
}
