/*
 * Checks that each required card is either already released or in the player's hand; the required
 * set is fixed at creation and must be non-empty.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards.released

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard

import h.b.a.g.a.e.b.a

class ReleasedOrPlayerCardsRule private constructor(
    private val playerCards: List<GameCard>,
    private val releasedCards: List<GameCard>,
    vararg cards: GameCard
) : CheckRule {
    private val neededCards: List<GameCard> = cards.toList()

    init {
        if (cards.isEmpty()) throw IllegalArgumentException("Please add cards")
    }

    override fun <R> validate(controller: ResultController<R>): Boolean {
        for (card in neededCards) {
            // A card fails only when it is absent from both lists; e.g. a card held in hand but
            // not released still passes.
            if (!releasedCards.contains(card) && !playerCards.contains(card)) return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun create(provider: a, vararg cards: GameCard): ReleasedOrPlayerCardsRule {
            // The spread operator forwards the vararg cards into the private constructor.
            return ReleasedOrPlayerCardsRule(provider.c, provider.k, *cards)
        }
    }
}
