/*
 * Rule that passes only when none of the cards given to the constructor is on the table. It is the
 * same check as the required-cards rule, with each match negated.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards.table

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.fennelio.logic.data.models.table.bribes.CardOnTheTable
import com.zenvevan.data.models.table.cards.GameCard

/**
 * The cards that are provided, should NOT be on the table
 */
internal class UnnecessaryCardsOnTheTableRule(
    cardsOnTheTable: List<CardOnTheTable>,
    vararg cards: GameCard
) :
    CheckRule {

    /**
     * The table cards are read once, when the rule is built, and not again in validate.
     */
    private val cardsOnTheTable = cardsOnTheTable.map { it.card }
    private val neededCards: List<GameCard>

    init {
        // Building the rule with no cards throws IllegalArgumentException.
        require(cards.isNotEmpty()) { "Please add unnecessaryCards cards" }
        neededCards = cards.toList()
    }

    override fun <R> validate(controller: ResultController<R>): Boolean {
        return if (neededCards.isEmpty()) true else
            neededCards.all {
                // Example: with A and B on the table and B and C forbidden, the check fails at B.
                !cardsOnTheTable.contains(it)
            }
    }
}
