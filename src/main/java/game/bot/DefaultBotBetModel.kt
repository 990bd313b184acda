/*
 * Caps sizes by intelligence level and divides values by a fifth of the deck size, taking deck
 * sizes from BotBetModel.Defaults.
 */
package game.bot

import card.distribution.DistributionMode
import config.BotIntelligenceLevel
import config.PlayersMode
import config.getLevelValue

/**
 * Default [BotBetModel] implementation.
 */
class DefaultBotBetModel : BotBetModel {

    override fun clampSize(size: Int, botIntelligenceLevel: BotIntelligenceLevel): Int {
        val maxScale = BotIntelligenceLevel.SUPER_HARD.getLevelValue() - botIntelligenceLevel.getLevelValue()
        val base = size - 1
        return if (base < maxScale) base else maxScale
    }

    override fun scaleByDeckRatio(
        value: Float,
        playersMode: PlayersMode,
        dealerStrategy: DistributionMode,
    ): Float {
        val deckSize = BotBetModel.Defaults.deckSize(playersMode, dealerStrategy)
        // For example, a 52-card deck gives a ratio of 10.4, so a value of 26.0 becomes 2.5.
        val ratio = deckSize / 5.0f
        return value / ratio
    }
}
