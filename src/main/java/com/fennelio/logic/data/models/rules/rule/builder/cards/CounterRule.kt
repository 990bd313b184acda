/*
 * Counts the cards of one suit in a list and checks that count against a bound, either as a
 * minimum or as a maximum. The companion factories choose the card list and the mode.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.Suit

import h.b.a.g.a.e.b.a
import h.b.a.g.a.e.b.b

class CounterRule private constructor(
    private val cards: List<GameCard>,
    private val suit: Suit,
    private val count: Int,
    private val min: Boolean
) : CheckRule {
    override fun <R> validate(controller: ResultController<R>): Boolean {
        val amount = cards.filter { it.suit == suit }.size
        // lessThanSet is true when the bound is broken: in min mode when amount is below count,
        // otherwise when it is above. E.g. 3 hearts, count 2, min false gives 3 > 2, so validate
        // returns false.
        val lessThanSet = if (min) amount < count else amount > count

        return !(lessThanSet)
    }

    companion object {
        @JvmStatic
        fun maxFirstCardSuitReleasedCardsCounter(provider: a, count: Int
        ): CounterRule {
            // Maximum mode: at most count cards of the suit pass, and equality passes.
            return CounterRule(
                provider.k,
                provider.b(),
                count,
                false
            )
        }

        @JvmStatic
        fun minSuitPlayerCardsCounter(provider: b,
            suit: Suit, count: Int
        ): CounterRule {
            // Minimum mode: at least count cards of the given suit are needed, and equality
            // passes.
            return CounterRule(
                provider.c,
                suit,
                count,
                true
            )
        }
    }
}
