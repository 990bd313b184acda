/*
 * Second-round deal per playerId, with remaining cards, optional frezaCard and
 * trumpCardForPlayerId.
 */
package card.distribution

import cards2.GameCard

data class SecondRoundCards(
    val playersCards: Map<String, List<GameCard>>,
    val cardsLeft: List<GameCard>,
    val frezaCard: GameCard?,
    val trumpCardForPlayerId: String?
)
