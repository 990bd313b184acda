/*
 * Copies client config between DTO and model field by field; the only renaming pairs the DTO's
 * isEnableCardsReboundButton with the model's enableCardsReboundButton.
 */
package app.convert

import app.config.ClientConfig
import app.dto.ClientConfigDto

fun ClientConfigDto.toModel(): ClientConfig {
    return ClientConfig(
        enableCardsReboundButton = this.isEnableCardsReboundButton,
        gameType = this.gameType,
        sortedSuits = this.sortedSuits
    )
}

fun ClientConfig.toDto(): ClientConfigDto {
    return ClientConfigDto(
        sortedSuits = this.sortedSuits,
        isEnableCardsReboundButton = this.enableCardsReboundButton,
        gameType = this.gameType
    )
}
