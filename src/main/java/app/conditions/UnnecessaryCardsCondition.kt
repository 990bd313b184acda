/*
 * Passes only when none of the given cards appears among the released cards read from the
 * TrickState at construction.
 */
package app.conditions

import app.game.round.TrickState
import cards2.GameCard
import rules3.CheckRule
import rules3.RuleController

class UnnecessaryCardsCondition(

        infoProvider: TrickState,
        vararg cards: GameCard

) : CheckRule {

    private val playerCards: List<GameCard>

    private val unnecessaryCards: List<GameCard>

    init {
        // Empty input is refused since all() over no cards would pass trivially.
        if (cards.isEmpty()) throw IllegalArgumentException("Please add unnecessaryCards cards")
        // Despite its name, this field holds the released cards, not a hand.
        playerCards = infoProvider.releasedCards
        unnecessaryCards = cards.toList()
    }

    override fun <R : Any?> evaluate(controller: RuleController<R>): Boolean {
        return unnecessaryCards.all {
            !playerCards.contains(it)
        }
    }

}
