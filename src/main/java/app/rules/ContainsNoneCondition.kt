/*
 * Passes only when the player's cards contain none of the listed cards; an empty list is rejected
 * at construction.
 */
package app.rules

import cards2.GameCard
import rules3.CheckRule
import rules3.RuleController

class ContainsNoneCondition(
    private val playerCards: List<GameCard>,
    vararg unnecessaryCards: GameCard
) : CheckRule {

    private val unnecessaryCards: List<GameCard>

    init {
        if (unnecessaryCards.isEmpty()) throw IllegalArgumentException("Please add unnecessaryCards cards")
        this.unnecessaryCards = listOf(*unnecessaryCards)
    }

    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        // Returns false at the first listed card the player holds.
        unnecessaryCards.forEach { card ->
            if (playerCards.contains(card)) return false
        }
        return true
    }
}
