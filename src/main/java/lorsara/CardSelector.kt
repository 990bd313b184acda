/*
 * Builds a CardRule from either one fixed card or every held card of a rank, skipping trump-suit
 * cards. The companion factories take the hand and the released cards from a TrickState.
 * selectMatchingCards, reached through passesCheck, fills result, and build then reads that result
 * for the suit counts.
 */
package lorsara

import errors.CombinationNotFoundException
import app.game.round.TrickState
import app.rules2.CardRule
import app.rules2.Rule
import cards2.GameCard

class CardSelector(
    private val playerCards: List<GameCard>,
    private val realisedCards: List<GameCard>,
    private val cardName: GameCard.Rank? = null,
    private val card: GameCard? = null,
    private var compareBySuitCount: Boolean? = null,
    private var compareByRealisedCardCount: Boolean? = null,
) : BaseSelector<List<GameCard>, CardSelector>(result = card?.let { listOf(it) }) {

    companion object {
        fun forCard(
            provider: TrickState,
            card: GameCard
        ): CardSelector {
            return CardSelector(provider.playerCards, provider.releasedCards, card = card)
        }

        fun forCardName(
            provider: TrickState,
            cardName: GameCard.Rank,
        ): CardSelector {
            return CardSelector(provider.playerCards, provider.releasedCards, cardName = cardName)
        }
    }

    // passesCheck must run first because it fills result through selectMatchingCards, and both
    // counts read that result; a null priority throws CombinationNotFoundException.
    override fun build(): Rule<List<GameCard>> {
        val passesCheck = passesCheck()
        val countRealised = if (compareByRealisedCardCount != null) countRealised() else null
        val countBySuit = if (compareBySuitCount != null) countBySuit() else null
        val priority = priority ?: throw CombinationNotFoundException("Priority can't be null")
        val result = result
        return CardRule(countRealised, countBySuit, priority, result, passesCheck)
    }

    override fun passesCheck(): Boolean {
        // Card selection runs before the base check rule, so a failed selection skips the check
        // rule.
        return selectMatchingCards(playerCards) && super.passesCheck()
    }

    fun withRealisedCardCount() = apply {
        compareByRealisedCardCount = true
    }

    fun withSuitCount() = apply {
        compareBySuitCount = true
    }

    fun withoutSuitCount() = apply {
        compareBySuitCount = false
    }

    /**
     * Orders cards by how many cards of the same suit [playerCards] holds,
     * most frequent suit first when [max] is set.
     */
    private class SuitComparator(
        private val playerCards: List<GameCard>,
        private val max: Boolean
    ) : Comparator<GameCard> {
        override fun compare(a: GameCard, b: GameCard): Int {
            val countA = playerCards.count { it.suit == a.suit }
            val countB = playerCards.count { it.suit == b.suit }
            // With max set, the suit that appears more often sorts first: with 3 hearts and 1
            // spade in the list, compare(heart, spade) is 1 - 3 = -2, so the heart comes first.
            return if (max) countB - countA else countA - countB
        }
    }

    /**
     * With a fixed card only checks that the player holds it; otherwise selects
     * the non-trump cards of the requested rank, sorts them and stores them as the result.
     */
    fun selectMatchingCards(playerCards: List<GameCard>): Boolean {
        // Here result keeps the single card set by the constructor.
        if (card != null) return playerCards.contains(card)

        val name = cardName
            ?: throw CombinationNotFoundException("Can't find card without necessary parameters")

        val trump = trump

        var result = playerCards
            .filter { it.rank == name }
            .filterNot { card -> trump != null && card.suit == trump }
        // When nothing matches, the method returns false and leaves result unchanged.
        if (result.isEmpty()) return false

        // Realised-card ordering wins over suit ordering when both are set; false sorts the least
        // frequent suit first, as withoutSuitCount does.
        when {
            compareByRealisedCardCount != null ->
                result = result.sortedWith(SuitComparator(realisedCards, compareByRealisedCardCount!!))
            compareBySuitCount != null ->
                result = result.sortedWith(SuitComparator(playerCards, compareBySuitCount!!))
        }

        this.result = result
        return true
    }

    private fun List<GameCard>.maxMatchingCount(cards: List<GameCard>): Int {
        // Folds from 0: for each card of cards it counts the receiver cards of that suit and keeps
        // the largest count, so an empty cards gives 0.
        return cards.fold(0) { max, card ->
            val count = this.count { it.suit == card.suit }
            if (max < count) count else max
        }
    }

    private fun countBySuit(): Int {
        // Counts over result against playerCards; a null result gives 0.
        return result?.maxMatchingCount(playerCards) ?: 0
    }

    private fun countRealised(): Int {
        return result?.maxMatchingCount(realisedCards) ?: 0
    }
}
