/*
 * Builds a SuitRule for one suit, passing how many cards of that suit the hand holds.
 */
package lorsara

import errors.CombinationNotFoundException
import app.rules2.Rule
import app.rules2.SuitRule
import cards2.GameCard
import cards2.Suit

class SuitSelector private constructor(
    private val playerCards: List<GameCard>,
    private val suit: Suit,
) : BaseSelector<Suit, SuitSelector>(result = suit) {

    /**
     * Counted once at construction from the hand given to create.
     */
    private val suitCount = playerCards.count { it.suit == suit }


    companion object {
        fun create(playerCards: List<GameCard>, suit: Suit): SuitSelector {
            return SuitSelector(playerCards, suit)
        }
    }

    override fun build(): Rule<Suit> {
        return SuitRule(
            suitCount,
            priority ?: throw CombinationNotFoundException("Priority can't be null"),
            result, passesCheck()
        )
    }

    override fun passesCheck(): Boolean {
        // A hand without the suit fails before any check rule is evaluated.
        return (hasSuitCards() && super.passesCheck())
    }

    private fun hasSuitCards() = playerCards.filter { it.suit == suit }.firstOrNull() != null
}
