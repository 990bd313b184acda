/*
 * Checks that none of a non-empty set of cards has been released, using the released list read
 * when the rule is built.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards.released

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard

import h.b.a.g.a.e.b.a

class UnreleasedCardsRule(
    infoProvider: a, vararg cards: GameCard
) : CheckRule {
    /**
     * Read once at construction; validate does not consult the provider again.
     */
    private val releasedCards: List<GameCard> = infoProvider.k
    private val neededCards: List<GameCard> = cards.toList()

    init {
        if (cards.isEmpty()) throw IllegalArgumentException("Please add unnecessaryCards cards")
    }

    override fun <R> validate(controller: ResultController<R>): Boolean {
        for (card in neededCards) {
            // Any released needed card fails the rule immediately.
            if (releasedCards.contains(card)) return false
        }
        return true
    }
}
