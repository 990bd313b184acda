package game.bot

import card.distribution.DistributionMode
import config.BotIntelligenceLevel
import config.PlayersMode

/**
 * Pure-logic model that caps a bot's size by its intelligence level and scales values by the
 * deck size in play.
 */
interface BotBetModel {

    /**
     * Returns [size] - 1, capped at the gap between the level value of
     * [BotIntelligenceLevel.SUPER_HARD] and that of [botIntelligenceLevel].
     */
    fun clampSize(size: Int, botIntelligenceLevel: BotIntelligenceLevel): Int

    /**
     * Divides [value] by a fifth of the deck size for ([playersMode], [dealerStrategy]).
     */
    fun scaleByDeckRatio(
        value: Float,
        playersMode: PlayersMode,
        dealerStrategy: DistributionMode,
    ): Float

    /** Deck sizes used by [BotBetModel] implementations. */
    companion object Defaults {

        /** Determines the deck size for the given player count and strategy. */
        fun deckSize(playersMode: PlayersMode, dealerStrategy: DistributionMode): Int = when (dealerStrategy) {
            // Every strategy except EQUAL_HAND_BY_VALUE shares the base size. This when is an
            // expression, so a new DistributionMode fails to compile until it is listed here.
            DistributionMode.FAKE, DistributionMode.RANDOM, DistributionMode.BASED_ON_PREVIOUS, DistributionMode.EQUAL_HAND_BY_POINTS -> baseDeckSize(playersMode)

            // Example: with 4 players the sizes are 44 base and 46 here. Any other player count
            // gets 52 and 55.
            DistributionMode.EQUAL_HAND_BY_VALUE -> equalValueDeckSize(playersMode)
        }

        /** Deck size for every strategy except [DistributionMode.EQUAL_HAND_BY_VALUE]. */
        fun baseDeckSize(playersMode: PlayersMode): Int = if (playersMode.playerCount == 4) 44 else 52

        /** Deck size under [DistributionMode.EQUAL_HAND_BY_VALUE]. */
        fun equalValueDeckSize(playersMode: PlayersMode): Int = if (playersMode.playerCount == 4) 46 else 55
    }
}
