/*
 * Checks that every card given at construction appears in either the released list or the player's
 * list, both taken from a TrickState when create builds the condition.
 */
package app.conditions

import app.game.round.TrickState
import cards2.GameCard
import rules3.CheckRule
import rules3.RuleController

class AllCardsAvailableCondition(

        private val playerCards: List<GameCard>,
        private val releasedCards: List<GameCard>,
        vararg cards: GameCard

) : CheckRule {


    companion object {

        fun create(provider: TrickState, vararg cards: GameCard): AllCardsAvailableCondition {
            return AllCardsAvailableCondition(provider.playerCards, provider.releasedCards, *cards)
        }
    }


    private val requiredCards: List<GameCard>

    init {
        // An empty card set is refused because all() over an empty list would always return true.
        if (cards.isEmpty()) throw IllegalArgumentException("Please add cards")
        requiredCards = cards.toList()
    }


    override fun <R : Any?> evaluate(controller: RuleController<R>): Boolean {
        return requiredCards.all { releasedCards.contains(it) || playerCards.contains(it) }
    }
}
