package cards

import cards2.GameCard

/**
 * Carries only a card count, never the cards themselves.
 */
data class ClientCardDeck(
    val amountOfCards: Int,
    val trumpCard: GameCard,
    val frezaCard: GameCard?
)
