/*
 * Builds a suit rule whose result is the requested suit. It also reports how many cards of that
 * suit the hand holds. Validation needs exactly one card of the suit plus the base check rule.
 * build needs a priority.
 */
package com.fennelio.logic.data.models.rules.builder

import com.fennelio.logic.data.models.rules.Rule
import com.fennelio.logic.data.models.rules.SuitRule
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.Suit

class SuitBuilder private constructor(
    private val playerCards: List<GameCard>,
    private val suit: Suit
) : RuleBuilder<Suit?, SuitBuilder>(result = suit) {

    /**
     * Counted once at construction, from the list as passed in.
     */
    private val countOfSameSuitCards = playerCards.filter { it.suit == suit }.size

    companion object {
        fun suit(playerCards: List<GameCard>, suit: Suit): SuitBuilder {
            return SuitBuilder(playerCards, suit)
        }
    }

    private fun findSuit(): Boolean {
        // singleOrNull gives null for zero or several matches, so a hand with two hearts fails for
        // hearts.
        return playerCards.filter { it.suit == suit }.singleOrNull() != null
    }

    override fun build(): Rule<Suit?> {
        return SuitRule(countOfSameSuitCards,
            priority ?: throw MechanicException("Priority can't be null"), result, validate())
    }

    override fun validate(): Boolean = findSuit() && super.validate()
}
