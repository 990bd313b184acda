package com.fennelio.logic.data.models.rules.rule.builder.combinations

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.GameCard.CardName.DAME
import com.zenvevan.data.models.table.cards.GameCard.CardName.KING
import com.zenvevan.data.models.table.cards.Suit

/**
 * Checks if the possibility to give a bella combination is given
 *
 * Depending on [playerCards] and [firstAttempt] for the [trump]
 */
internal class BellaAttemptRule(
    private val playerCards: List<GameCard>,
    private val trump: Suit,
    /** determines weather the given bella is the first or the second possible attempt **/
    private val firstAttempt: Boolean
) : CheckRule {

    override fun <R> validate(controller: ResultController<R>): Boolean {
        // Collects only the trump king and dame; cards of other suits are ignored.
        val hasBella =
            playerCards.filter { it.suit == trump && (it.name == DAME || it.name == KING) }
        // The count must match exactly: holding both the trump king and dame gives 2, which passes
        // a first attempt but fails a second.
        val expectedAmount = if (firstAttempt) 2 else 1
        return hasBella.size == expectedAmount
    }
}
