/*
 * Common base holding the game config, trump suit and player cards for round states.
 */
package app.game.round

import cards2.GameCard
import cards2.Suit
import config.GameConfig

abstract class TrickBase(
    val config: GameConfig,
    val trump: Suit,
    val playerCards: List<GameCard>
)
