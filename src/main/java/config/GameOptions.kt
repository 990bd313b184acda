/*
 * Per-game toggles and timings with defaults, e.g. chat on, SUPER_HARD bots, 1000 ms countdown,
 * 7000 ms bot time.
 */
package config

data class GameOptions(
    val isEnableChat: Boolean = true,
    val botIntelligenceLevel: BotIntelligenceLevel = BotIntelligenceLevel.SUPER_HARD,
    val timeForCountdownMillis: Int = 1000,
    val timeForBotMillis: Int = 7000,
    val isEnableChoosePartnerScreen: Boolean = true,
    val isEnablePreviewScreen: Boolean = false,
    val requireCardsForLot: Boolean = false,
)
