/*
 * Edits card lists by returning new lists and logs each call. Removing a stub or an absent card
 * drops one stub instead, and removeCards applies removeCard to each card in turn.
 */
package card.distribution

import cards2.GameCard
import logging.Logger

class LoggingCardCollectionEditor(
    private val logger: Logger,
) : CardCollectionEditor {
    /**
     * A real card that is present loses only its first occurrence. Otherwise real cards move first
     * and the first stub is dropped: removing an absent C from [A, s1, B, s2] gives [A, B, s2].
     * With no stubs, no card is removed.
     */
    override fun removeCard(
        cards: List<GameCard>,
        cardToRemove: GameCard,
    ): List<GameCard> =
        if (!cardToRemove.isStub && cardToRemove in cards) {
            logger.debug(message = "Card removed: $cardToRemove, size: ${cards.size - 1}")
            cards.minus(cardToRemove)
        } else {
            logger.debug(message = "Card removed as stub: $cardToRemove, size: ${cards.size - 1}")
            val realCards = cards.filter { !it.isStub }
            val stubs = cards.filter { it.isStub }
            if (stubs.isEmpty()) logger.warn(message = "Can't find card to delete for player, cards:${cards}, cardToRemove: $cardToRemove")
            realCards.plus(stubs.drop(1))
        }

    override fun addCard(
        cards: List<GameCard>,
        cardToAdd: GameCard,
    ): List<GameCard> {
        logger.debug(message = "Card added: $cardToAdd, size: ${cards.size + 1}")
        if (cards.contains(cardToAdd)) logger.warn(message = "Card already exists for player, cards:${cards}, cardToAdd: $cardToAdd")
        // A duplicate card only triggers a warning and is still appended.
        return cards.plus(cardToAdd)
    }

    override fun removeCards(
        cards: List<GameCard>,
        cardsToRemove: List<GameCard>,
    ): List<GameCard> =
        cardsToRemove.fold(cards) { currentCards, cardToRemove ->
            this.removeCard(currentCards, cardToRemove)
        }
}
