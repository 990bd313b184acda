/*
 * Holds one player's hand: index, id, cards, a distribution flag and an optional count of cards
 * left.
 */
package com.fennelio.logic.client.data.models

import com.zenvevan.data.models.player.PlayerIndexContract
import com.zenvevan.data.models.table.cards.GameCard

data class PlayerHandViewModel(
    override val index: Int,
    override val playerId: String,
    val cards: List<GameCard>,
    val distribution: Boolean,
    val cardsLeft: Int?
) : PlayerIndexContract {

    /**
     * Compares index, playerId and cards only, so hands that differ just in distribution or
     * cardsLeft are equal; hashCode combines the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PlayerHandViewModel

        if (index != other.index) return false
        if (playerId != other.playerId) return false
        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + playerId.hashCode()
        result = 31 * result + cards.hashCode()
        return result
    }

}
