/*
 * Checks released cards in one of two modes: either every listed card must be released, or, given
 * ranks, the controller's current candidate cards are narrowed to those whose same-suit cards of
 * each needed rank were released. The companion factories each set exactly one mode, and the card
 * mode is checked first if both lists are present.
 */
package app.conditions

import app.game.round.TrickState
import cards2.GameCard
import rules3.CheckRule
import rules3.RuleController

class CardsReleasedCondition(

        private val releasedCards: List<GameCard>,
        private val neededCards: List<GameCard>? = null,
        private val neededCardNames: List<GameCard.Rank>? = null

) : CheckRule {


    companion object {

        fun ofCards(provider: TrickState, vararg cards: GameCard): CardsReleasedCondition {
            return CardsReleasedCondition(provider.releasedCards, cards.toList(), null)
        }

        fun ofCardNames(provider: TrickState, vararg cards: GameCard.Rank): CardsReleasedCondition {
            return CardsReleasedCondition(provider.releasedCards, null, cards.toList())
        }
    }


    override fun <R : Any?> evaluate(controller: RuleController<R>): Boolean {

        if (neededCards != null) {
            return neededCards.all { releasedCards.contains(it) }
        }

        if (neededCardNames != null) {
            // The controller's result must already hold a List<GameCard>, or this cast fails.
            val cards = controller.result as List<GameCard>

            // Keep only cards whose same-suit counterparts of every needed rank were released
            val targetCards = cards.filter {
                // Example: with needed ranks Ace and King, a heart candidate survives only if both
                // the heart Ace and the heart King are in releasedCards.
                neededCardNames.fold(true, { result, name ->
                    result and releasedCards.contains(GameCard.GameCardFactory.fromSuitRank(it.suit, name))
                })
            }

            // The result is replaced only when some candidate was dropped; an empty filtered list
            // is written back too and the check returns false.
            if (cards.size != targetCards.size) {
                controller.result = targetCards as R
            }

            return targetCards.isNotEmpty()
        }


        // Reached only when both lists are null, which neither factory produces.
        throw IllegalStateException("Can't support this mode")
    }
}
