/*
 * Declares the dealing contract: distribute deals the first round into FirstRoundCards,
 * distributeWithTrump completes hands into SecondRoundCards once a trump suit is chosen, and
 * adjustCards decides which cards a hand may hold given player options and the trump card.
 */
package card.distribution

import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer
import playeroptions.PlayerOptions

/**
 * High-level dealing strategy interface.
 */
interface CardDistributor {
      fun adjustCards(
          cards: List<GameCard>,
          options: PlayerOptions,
          config: GameConfig,
          trumpCard: GameCard,
      ): List<GameCard>

      fun distribute(
          cards: List<GameCard>,
          players: List<FennelioPlayer>,
          config: GameConfig,
      ): FirstRoundCards

      fun distributeWithTrump(
          cards: List<GameCard>,
          trumpCard: GameCard,
          selectedTrump: Suit,
          players: List<FennelioPlayer>,
          config: GameConfig,
      ): SecondRoundCards
}
