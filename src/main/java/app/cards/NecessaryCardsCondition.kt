/*
 * Rule check that passes only when the player's cards include enough cards of each required rank.
 * Requirements are fixed at construction, and evaluate ignores the controller and AND-s one count
 * check per requirement.
 */
package app.cards

import cards2.GameCard
import rules3.CheckRule
import rules3.RuleController

class NecessaryCardsCondition(
    private val playerCards: List<GameCard>,
    vararg cardTypes: CardRequirement
) : CheckRule {
    private val requiredTypes: List<CardRequirement>

    init {
        // At least one requirement is mandatory; with none, evaluate would always return true.
        if (cardTypes.isEmpty()) throw IllegalArgumentException("Please add a NecessaryCardType")
        requiredTypes = listOf(*cardTypes)
    }

    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        var result = true
        for (requirement in requiredTypes) {
            // the player must hold at least `count` cards with the required name
            result = result && playerCards.filter { it.rank == requirement.cardName }.size >= requirement.count
        }
        return result
    }

    class CardRequirement(
        val count: Int,
        val cardName: GameCard.Rank
    ) {
        /**
         * Shorthand that requires a single card of the rank.
         */
        constructor(cardName: GameCard.Rank) : this(1, cardName)
    }
}
