/*
 * Sealed contract for one player's hand plus others' card counts.
 */
package app.scene2

import cards2.GameCard

sealed interface OtherPlayersCards {
    val playerCards: List<GameCard>
    val otherPlayersCardsCount: Map<String, Int>
}
