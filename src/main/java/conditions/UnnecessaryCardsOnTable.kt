/*
 * A check rule that passes only when every given card lies on the table, and that can be combined
 * with other rules by AND or OR.
 */
package conditions

import app.table2.CardOnTable
import app.rules.combinators.AndRule
import app.rules.combinators.OrRule
import cards2.GameCard
import rules3.CheckRule
import rules3.RuleController

class UnnecessaryCardsOnTable(cardsOnTheTable:List<CardOnTable>, vararg cards: GameCard) : CheckRule {
    private val cardsOnTable = cardsOnTheTable.map { it.card }

    /**
     * Runs after the table cards are mapped, so an empty vararg fails construction with
     * IllegalArgumentException.
     */
    init {
        require(cards.isNotEmpty()){"Please add unnecessaryCards cards"}
    }

    private val unnecessaryCards: List<GameCard> = listOf(*cards)

    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        // The controller is not used. Example: with only A on the table, the checked cards A and B
        // give false because B is missing.
        return unnecessaryCards.all { cardsOnTable.contains(it) }
    }

    override fun combineWith(other: CheckRule): CheckRule {
        return AndRule(this, other)
    }

    override fun orThen(other: CheckRule): CheckRule {
        return OrRule(this, other)
    }
}
