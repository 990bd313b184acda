/*
 * Declares operations that take a card list and return a new list with one card added, or with one
 * or several cards removed.
 */
package card.distribution

import cards2.GameCard

/**
 * Editor for player card collections.
 */
interface CardCollectionEditor {
    fun removeCard(
        cards: List<GameCard>,
        cardToRemove: GameCard,
    ): List<GameCard>

    fun addCard(
        cards: List<GameCard>,
        cardToAdd: GameCard,
    ): List<GameCard>

    fun removeCards(
        cards: List<GameCard>,
        cardsToRemove: List<GameCard>,
    ): List<GameCard>
}
