/*
 * Checks a card list's count of one suit against a bound. fromProvider caps how many of the
 * trick's released cards share the suit returned by getTrumpFromFirstCard, while
 * fromProviderWithSuit demands at least count cards of a chosen suit among the player's cards.
 */
package rules

import app.game.round.TrickBase
import app.game.round.TrickState
import cards2.GameCard
import cards2.Suit
import rules3.CheckRule
import rules3.RuleController

class SuitCountRule(val cards: List<GameCard>, val suit: Suit, val count: Int, val min: Boolean) : CheckRule {
    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        // Example: with count 2 and min true, three matching cards pass and one fails; with min
        // false, three fail.
        val realCount = cards.filter { it.suit == suit }.size
        // Passes unless the count falls below the minimum (or exceeds the maximum)
        return !(if (min) realCount < count else realCount > count)
    }

    companion object Factory {
        fun fromProvider(provider: TrickState, count: Int): SuitCountRule {
            return SuitCountRule(
                provider.releasedCards,
                provider.getTrumpFromFirstCard(),
                count,
                false
            )
        }

        fun fromProviderWithSuit(provider: TrickBase, suit: Suit, count: Int): SuitCountRule {
            return SuitCountRule(
                provider.playerCards,
                suit,
                count,
                true
            )
        }
    }
}
