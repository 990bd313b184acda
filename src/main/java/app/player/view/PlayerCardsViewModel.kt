/*
 * One player's cards in the view, keyed by index.
 */
package app.player.view

import cards2.GameCard

data class PlayerCardsViewModel(
    @Identity
    val index: Int,
    val cards: List<GameCard>,
    val distribution: Boolean,
    val cardsLeft: Int?,
) {
    // cardsLeft takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any other runtime class compare unequal.
        if (javaClass != other?.javaClass) return false
        other as PlayerCardsViewModel
        if (index != other.index) return false
        if (cards != other.cards) return false
        return distribution == other.distribution
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so two models that differ only in
        // cardsLeft, for example 3 and null, stay equal and share a hash.
        var result = index
        result = 31 * result + cards.hashCode()
        result = 31 * result + distribution.hashCode()
        return result
    }
}
