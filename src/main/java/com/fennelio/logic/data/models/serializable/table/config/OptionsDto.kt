/*
 * Holds a table's serializable flags and values for chat, bot intelligence, countdown and bot
 * timing, partner-choice and preview screens, and bot takeover after timeout.
 */
package com.fennelio.logic.data.models.serializable.table.config

import com.fennelio.logic.data.models.table.config.BotIntelligenceLevel
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless the input supplies every field.
 */
@Serializable
data class OptionsDto(
    val isEnableChat: Boolean,
    val botIntelligenceLevel: BotIntelligenceLevel,
    val timeForCountdown: Int,
    val timeForBot: Int,
    val isEnableChoosePartnerScreen: Boolean,
    val isEnablePreviewScreen: Boolean,
    val botReplacesPlayerAfterTimeout: Boolean,
)
