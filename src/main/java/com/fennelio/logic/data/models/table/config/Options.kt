/*
 * Table options with defaults: chat and both pre-game screens on, hardest bots, and a bot taking
 * over a player after timeout.
 */
package com.fennelio.logic.data.models.table.config

data class Options(
    val isEnableChat: Boolean = true,
    val botIntelligenceLevel: BotIntelligenceLevel = BotIntelligenceLevel.SUPER_HARD,
    val timeForCountdown: Int = 1000,
    val timeForBot: Int = 8000,
    val isEnableChoosePartnerScreen: Boolean = true,
    val isEnablePreviewScreen: Boolean = true,
    val botReplacesPlayerAfterTimeout: Boolean = true
)
