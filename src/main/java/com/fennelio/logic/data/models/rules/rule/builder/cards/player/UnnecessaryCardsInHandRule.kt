/*
 * Checks that a player's cards include none of a forbidden set of cards; an empty set makes
 * construction throw.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards.player

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard

class UnnecessaryCardsInHandRule(
    private val playerCards: List<GameCard>,
    vararg unnecessaryCards: GameCard
) : CheckRule {
    private val unnecessaryCards: List<GameCard> = unnecessaryCards.toList()

    init {
        if (unnecessaryCards.isEmpty()) throw IllegalArgumentException(
            "Please add unnecessaryCards cards"
        )
    }

    override fun <R> validate(controller: ResultController<R>): Boolean {
        for (card in unnecessaryCards) {
            // A single forbidden card in the hand fails the rule at once; e.g. forbidding two
            // cards when the hand holds one of them returns false.
            if (playerCards.contains(card)) return false
        }
        return true
    }
}
