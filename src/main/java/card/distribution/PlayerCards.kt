/*
 * Pairs a player's dealt and possible cards with an IgnoreOption telling CardDealer whether that
 * hand may be swapped or weakened.
 */
package card.distribution

import cards2.GameCard
import model.PlayerIdentity

data class PlayerCards(
    override val playerId: String,
    val distributedCards: List<GameCard>,
    val possibleCards: List<GameCard>,
    val ignoreOption: IgnoreOption
) : PlayerIdentity {
    enum class IgnoreOption {
        CAN_BE_NOT_HAPPY,
        NOT_SWAPPED,
        NOT_IGNORED
    }

}
