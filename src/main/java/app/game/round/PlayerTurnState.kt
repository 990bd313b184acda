/*
 * Binds one player's options to the config, trump suit and cards that TrickBase stores.
 */
package app.game.round

import cards2.GameCard
import cards2.Suit
import config.GameConfig
import playeroptions.PlayerOptions

class PlayerTurnState(
    val playerOption: PlayerOptions,
    config: GameConfig,
    trump: Suit,
    playerCards: List<GameCard>
) : TrickBase(
    config = config,
    trump = trump,
    playerCards = playerCards,
)
