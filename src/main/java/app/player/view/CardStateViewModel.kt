/*
 * An enabled flag plus an optional list of cards.
 */
package app.player.view

import cards2.GameCard

data class CardStateViewModel(
    val enabled: Boolean,
    val includeCards: List<GameCard>? = null
) {
    /**
     * False when disabled or includeCards is null, otherwise whether the list holds the card.
     */
    fun containsCard(card: GameCard): Boolean {
        if (!enabled) return false
        return includeCards?.contains(card) == true
    }
}
