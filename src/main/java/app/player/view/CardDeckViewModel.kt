package app.player.view

import cards2.GameCard

/**
 * Card deck state
 * @property size - number of cards in the deck
 * @property trumpCard - trump card
 * @property frezaCard - freza card
 * @property distributed - true - cards dealt
 */
data class CardDeckViewModel(
    val size: Int,
    val trumpCard: GameCard?,
    val frezaCard: GameCard?,
    val distributed: Boolean,
)
