/*
 * Passes only when the player's cards contain every required card; an empty required set is
 * rejected at construction.
 */
package app.rules

import cards2.GameCard
import rules3.CheckRule
import rules3.RuleController

class ContainsAllCondition(
    private val playerCards: List<GameCard>,
    vararg necessaryCards: GameCard
) : CheckRule {

    private val necessaryCards: List<GameCard>

    init {
        if (necessaryCards.isEmpty()) throw IllegalArgumentException("Please add necessaryCards cards")
        this.necessaryCards = listOf(*necessaryCards)
    }

    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        // Returns false at the first missing card; duplicates change nothing.
        necessaryCards.forEach { card ->
            if (!playerCards.contains(card)) return false
        }
        return true
    }
}
