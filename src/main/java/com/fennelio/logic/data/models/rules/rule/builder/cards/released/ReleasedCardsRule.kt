/*
 * Checks released cards in one of two modes: exact cards that must all be released, or card names
 * that must all be released within a card's suit, in which case it narrows a card list kept in the
 * controller's result. Each companion factory sets one mode; a rule with neither list throws when
 * validated.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards.released

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard

import h.b.a.g.a.e.b.a

class ReleasedCardsRule(
    private val releasedCards: List<GameCard>,
    private val neededCards: List<GameCard>? = null,
    private var neededCardsName: List<GameCard.CardName>? = null
) : CheckRule {
    override fun <R> validate(
        controller: ResultController<R>
    ): Boolean {
        // The exact-card mode wins when both lists are set.
        if (neededCards != null) {
            for (card in neededCards) {
                if (!releasedCards.contains(card)) return false
            }
            return true
        } else if (neededCardsName != null) {
            val validList = mutableListOf<GameCard>()
            @Suppress("UNCHECKED_CAST")
            val cards = controller.result as List<GameCard>

            // keep only the cards whose suit has every needed card name already released
            cards.forEach { card ->
                var containsAll = true
                neededCardsName!!.forEach { cardName ->
                    val needed = GameCard.Factory.create(card.suit, cardName)
                    containsAll = containsAll and releasedCards.contains(needed)
                }
                if (containsAll) {
                    validList.add(card)
                }
            }

            // The result is replaced only when some card was dropped, so an unchanged list keeps
            // its original instance.
            if (cards.size != validList.size) {
                @Suppress("UNCHECKED_CAST")
                controller.result = validList as R
            }

            // True when at least one candidate survives; an empty or null-free but empty input
            // list gives false.
            return validList.isNotEmpty()
        } else {
            throw IllegalStateException("Can't support this mode")
        }
    }

    companion object {
        fun create(provider: a, vararg cards: GameCard): ReleasedCardsRule {
            return ReleasedCardsRule(provider.k, cards.toList())
        }

        fun createByCardName(provider: a, vararg cards: GameCard.CardName): ReleasedCardsRule {
            return ReleasedCardsRule(provider.k, null, cards.toList())
        }
    }
}
