/*
 * A deck made of its remaining mutable cards, a trump card and an optional freza card.
 */
package cards

import cards2.GameCard

data class CardDeck(
    val cards: MutableList<GameCard>,
    val trumpCard: GameCard,
    val frezaCard: GameCard? = null
){
    /**
     * Computed on each read, so it follows draws from the list.
     */
    val cardCount: Int
        get() = cards.size
}
