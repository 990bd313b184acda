/*
 * Serializable table options that set chat, the bot level, the countdown and bot timings, and
 * which setup screens appear.
 */
package x5

import config.BotIntelligenceLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is absent.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.config.OptionsDto")
public data class OptionsDto(
    val isEnableChat: Boolean,
    val botIntelligenceLevel: BotIntelligenceLevel,
    val timeForCountdown: Int,
    val timeForBot: Int,
    val isEnableChoosePartnerScreen: Boolean,
    val isEnablePreviewScreen: Boolean
){

    public companion object {}

}
