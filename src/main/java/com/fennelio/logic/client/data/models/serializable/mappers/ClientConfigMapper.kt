/*
 * Copies client configuration field by field between its DTO and the model, with the two functions
 * as exact mirrors.
 */
package com.fennelio.logic.client.data.models.serializable.mappers

import com.fennelio.logic.client.data.models.ClientConfig
import com.fennelio.logic.client.data.models.serializable.ClientConfigDto

/**
 * All seven values, including card width and height, pass through unchanged with no conversion or
 * defaults; a field added to one type must be added to both functions, or it is lost on save or
 * restore.
 */
fun ClientConfigDto.mapFromDto(): ClientConfig {
    return ClientConfig(
        isEnableCardsReboundButton = this.isEnableCardsReboundButton,
        isEnableSettings = this.isEnableSettings,
        isEnableChatVoice = this.isEnableChatVoice,
        isEnableGameSounds = this.isEnableGameSounds,
        cardWidth = this.cardWidth,
        cardHeight = this.cardHeight,
        gameType = this.gameType,
    )
}

fun ClientConfig.mapToDto(): ClientConfigDto {
    return ClientConfigDto(
        isEnableCardsReboundButton = this.isEnableCardsReboundButton,
        isEnableSettings = this.isEnableSettings,
        isEnableChatVoice = this.isEnableChatVoice,
        isEnableGameSounds = this.isEnableGameSounds,
        cardWidth = this.cardWidth,
        cardHeight = this.cardHeight,
        gameType = this.gameType,
    )
}
