/*
 * Serializable client settings: switches for the cards rebound button, settings, voice chat and
 * game sounds, plus card width and height as doubles and the game type.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.client.data.models.GameType
import kotlinx.serialization.Serializable

@Serializable
data class ClientConfigDto(
    val isEnableCardsReboundButton: Boolean,
    val isEnableSettings: Boolean,
    val isEnableChatVoice: Boolean,
    val isEnableGameSounds: Boolean,
    val cardWidth: Double,
    val cardHeight: Double,
    val gameType: GameType
)
