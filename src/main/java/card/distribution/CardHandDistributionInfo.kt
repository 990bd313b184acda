/*
 * Holds one player's dealing data: identity, luck factor, value, full and dealable cards, found
 * combinations and selected trump suit.
 */
package card.distribution

import app.combination.CombinationDetails
import cards2.GameCard
import cards2.Suit
import model.PlayerIdentity

data class CardHandDistributionInfo(
    override val playerId: String,
    val luckyFactor: Float,
    val value: Float,
    val allCards: List<GameCard>,
    val cardsToDistribute: List<GameCard>,
    val combinations: List<CombinationDetails>,
    val selectedTrump: Suit,
) : PlayerIdentity
