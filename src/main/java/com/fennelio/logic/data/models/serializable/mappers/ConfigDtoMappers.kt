/*
 * Converts game configuration between its serializable DTO form and the domain model, in both
 * directions and field by field. The Config mappers hand the nested rules and options to their own
 * mappers: the options use the pair declared below, and the rules use the imported overloads. The
 * scalar fields playersMode, pointsMode and timeoutTime pass through unchanged, so both forms must
 * declare the same types for them.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.serializable.table.config.ConfigDto
import com.fennelio.logic.data.models.serializable.table.config.OptionsDto
import com.fennelio.logic.data.models.table.config.Config
import com.fennelio.logic.data.models.table.config.Options
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

/**
 * The nested rules and options are converted while the constructor arguments are built, so an
 * exception from either mapper stops the whole conversion.
 */
internal fun ConfigDto.mapFromDto(): Config = Config(
    rules = rules.mapFromDto(),
    options = options.mapFromDto(),
    playersMode = playersMode,
    pointsMode = pointsMode,
    timeoutTime = timeoutTime,
)

internal fun Config.mapToDto(): ConfigDto = ConfigDto(
    rules = rules.mapToDto(),
    options = options.mapToDto(),
    playersMode = playersMode,
    pointsMode = pointsMode,
    timeoutTime = timeoutTime,
)

/**
 * Each option is copied one to one, so a field added to Options or OptionsDto needs a matching
 * line here and in mapToDto below to survive a round trip.
 */
internal fun OptionsDto.mapFromDto(): Options = Options(
    isEnableChat = isEnableChat,
    botIntelligenceLevel = botIntelligenceLevel,
    timeForCountdown = timeForCountdown,
    timeForBot = timeForBot,
    isEnableChoosePartnerScreen = isEnableChoosePartnerScreen,
    isEnablePreviewScreen = isEnablePreviewScreen,
    botReplacesPlayerAfterTimeout = botReplacesPlayerAfterTimeout,
)

internal fun Options.mapToDto(): OptionsDto = OptionsDto(
    isEnableChat = isEnableChat,
    botIntelligenceLevel = botIntelligenceLevel,
    timeForCountdown = timeForCountdown,
    timeForBot = timeForBot,
    isEnableChoosePartnerScreen = isEnableChoosePartnerScreen,
    isEnablePreviewScreen = isEnablePreviewScreen,
    botReplacesPlayerAfterTimeout = botReplacesPlayerAfterTimeout,
)
