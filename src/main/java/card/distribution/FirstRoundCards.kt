/*
 * First-round deal: cards per playerId, undealt cards and the trump card.
 */
package card.distribution

import cards2.GameCard

data class FirstRoundCards(
    val playersCards: Map<String, List<GameCard>>,
    val cardsLeft: List<GameCard>,
    val trumpCard: GameCard
)
