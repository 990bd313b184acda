/*
 * Declares balancing of dealt hands: takes each player's PlayerCards and the trump suit, and
 * returns a card list per string key.
 */
package card.distribution

import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer

/**
 * Responsible for dealing equal hands.
 */
interface EqualHandsDealer {
    fun dealEqualHands(
        playersCards: List<PlayerCards>,
        allPlayers: List<FennelioPlayer>,
        selectedTrump: Suit,
        config: GameConfig,
    ): Map<String, List<GameCard>>
}
