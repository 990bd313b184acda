/*
 * Builds a card rule from a player's hand and a list of realised cards, aiming either at one exact
 * card or at any card with a given name. validate fills result with the matching cards, then
 * applies the base check rule. For a name, trump-suit cards are dropped and the rest may be sorted
 * by how common their suit is. build calls validate itself, so options such as the comparison
 * flags and the trump suit must be set before build. build throws if no priority was set.
 */
package com.fennelio.logic.data.models.rules.builder

import com.fennelio.logic.data.models.rules.CardRule
import com.fennelio.logic.data.models.rules.Rule
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.table.cards.GameCard

import h.b.a.g.a.e.b.a
import h.l.b.e.h0.l_2

class CardBuilder private constructor(
    private val playerCards: List<GameCard>,
    private val realisedCards: List<GameCard>,
    private val cardName: GameCard.CardName? = null,
    private val card: GameCard? = null,
    private var compareBySuitCount: Boolean? = null,
    private var compareByRealisedCardCount: Boolean? = null
) : RuleBuilder<List<GameCard>?, CardBuilder>(
    result = card?.let { l_2.e2(card) }
) {

    // With an exact card, only membership in the hand is checked and result keeps its constructor
    // value. With a name, result is replaced by the matching non-trump cards. If neither is set it
    // throws.
    private fun findResultIfNeeded(playerCards: List<GameCard>): Boolean =
        if (card != null)
            playerCards.contains(card)

        else if (cardName != null) {
            // cards with the requested name that are not of the trump suit
            val sortedCards = playerCards
                .filter { it.name == cardName }
                .filterNot { it.suit == trump }

            // No matching card means the rule fails, and result is left as it was.
            if (sortedCards.isEmpty()) {
                false

            } else {

                // If both comparisons were requested, the realised-card order wins and the hand
                // order is ignored.
                if (compareByRealisedCardCount != null) {
                    result = sortedCards.sortedWith(
                        SuitCountComparator(
                            realisedCards,
                            compareByRealisedCardCount!!
                        )
                    )
                } else if (compareBySuitCount != null) {
                    result = sortedCards.sortedWith(
                        SuitCountComparator(
                            playerCards,
                            compareBySuitCount!!
                        )
                    )
                } else {
                    result = sortedCards
                }

                true
            }

        } else {
            throw MechanicException("Can't find card without necessary parameters")
        }

    // Returns the largest number of result cards that share a suit with any one card in cards, or
    // 0 if either list is empty. Example: result [K♠, Q♠, J♥] and cards holding a spade gives 2.
    private fun getCount(result: List<GameCard>, cards: List<GameCard>): Int {
        var max = 0
        cards.forEach { playerCard ->
            var count = 0

            result.forEach {
                if (it.suit == playerCard.suit)
                    count++

                if(max < count)
                    max = count
            }
        }
        return max
    }

    // Gives 0 when nothing was found, instead of failing.
    private fun getPlayerCardSameSuitMaxCount(): Int = if(result != null)   {
        getCount(result!!, playerCards)
    } else   {
        0
    }

    private fun getReleasedCardSameSuitMaxCount(): Int =  if(result != null)   {
        getCount(result!!, realisedCards)
    } else   {
        0
    }

    companion object {
        fun specificCardName(provider: a, cardName: GameCard.CardName): CardBuilder {
            return CardBuilder(
                provider.c,
                provider.k,
                cardName,
            )
        }

        fun card(provider: a, card: GameCard): CardBuilder {
            return CardBuilder(
                provider.c,
                provider.k,
                card = card
            )
        }
    }

    // validate runs first so result is filled before the suit-count maxima read it. Each maximum
    // is computed only when its comparison was requested and is null otherwise.
    override fun build(): Rule<List<GameCard>?> {
        val isValid = validate()
        return CardRule(
            if (compareByRealisedCardCount != null) getReleasedCardSameSuitMaxCount() else null,
            if (compareBySuitCount != null) getPlayerCardSameSuitMaxCount() else null,
            priority ?: throw MechanicException("Priority can't be null"),
            result, isValid
        )
    }

    // Max sorts cards whose suit is most frequent first; Min sorts it last.
    fun compareBySuitCountMax(): CardBuilder {
        this.compareBySuitCount = true
        return this
    }

    fun compareBySuitCountMin(): CardBuilder {
        this.compareBySuitCount = false
        return this
    }

    fun compareByRealisedCardCount(): CardBuilder {
        this.compareByRealisedCardCount = true
        return this
    }

    // findResultIfNeeded comes first so that result is filled even when the check rule then
    // rejects the builder.
    override fun validate(): Boolean = findResultIfNeeded(playerCards) && super.validate()

    // Orders cards by how many cards of their suit are in playerCards, descending when max is set
    class SuitCountComparator(
        private val playerCards: List<GameCard>,
        private val max: Boolean
    ) : Comparator<GameCard> {
        // Counts how often each card's suit occurs. With hand [♥, ♥, ♥, ♠], a=♥ and b=♠ give p=3
        // and c=1, so max returns -2 and the heart sorts first.
        override fun compare(a: GameCard, b: GameCard): Int {
            var p = 0
            var c = 0

            playerCards.forEach {
                if (it.suit == a.suit)
                    p++

                if (it.suit == b.suit)
                    c++
            }

            return if (max) c - p
            else p - c
        }

    }


}
