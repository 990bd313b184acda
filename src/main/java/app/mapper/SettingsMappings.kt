/*
 * Converts game configuration and its options between ConfigDto/OptionsDto and
 * GameConfig/GameOptions, both ways. The rules set type travels as a string, translated through
 * the rulesByName table by TimerSettingsNames in each direction. The nested rules and options
 * objects go through their own mappers.
 */
package app.mapper

import app.convert2.toPreviewDto
import app.convert2.toPreviewModel
import config.GameConfig
import config.GameOptions
import x5.ConfigDto
import x5.OptionsDto
import naming.TimerSettingsNames
import rules.RulesSetType

// Names of the rules sets as they appear in the DTO
val rulesByName = mapOf(
    "belot" to RulesSetType.belot,
    "klabor" to RulesSetType.klabor,
    "fennelioCommon" to RulesSetType.fennelioCommon,
    "fennelioKharkiv" to RulesSetType.fennelioKharkiv,
    "fennelioMoscow" to RulesSetType.fennelioMoscow,
    "custom" to RulesSetType.custom
)

/**
 * A rules set added to RulesSetType needs an entry in rulesByName to be read by name.
 */
fun ConfigDto.toGameSettings(): GameConfig {
    val rules = this.rules.toPreviewDto()
    return GameConfig(
        rules = rules,
        // a missing or unknown name falls back to the custom rules set
        rulesSetType = rulesSetType?.let { TimerSettingsNames.fromName(it, rulesByName) } ?: RulesSetType.custom,
        options = options.toRulesSettings(),
        playersMode = playersMode,
        pointsMode = pointsMode,
        timeoutTimeMillis = timeoutTime,
        isPrivate = isPrivate ?: false
    )
}

/**
 * Times are copied without unit conversion, so timeForCountdown and timeForBot in the DTO already
 * hold milliseconds.
 */
fun OptionsDto.toRulesSettings() = GameOptions(
    isEnableChat = isEnableChat,
    botIntelligenceLevel = botIntelligenceLevel,
    timeForCountdownMillis = timeForCountdown,
    timeForBotMillis = timeForBot,
    isEnableChoosePartnerScreen = isEnableChoosePartnerScreen,
    isEnablePreviewScreen = isEnablePreviewScreen
)

/**
 * A config read with isPrivate null comes back out as false, since toGameSettings defaults it;
 * timeoutTimeMillis goes out unchanged as timeoutTime.
 */
fun GameConfig.toGameSettingsDto() = ConfigDto(
    rules = rules.toPreviewModel(),
    rulesSetType = TimerSettingsNames.toName(this.rulesSetType, rulesByName),
    options = options.toRulesDto(),
    playersMode = playersMode,
    pointsMode = pointsMode,
    timeoutTime = timeoutTimeMillis,
    isPrivate = isPrivate
)

/**
 * Mirror of toRulesSettings: each field is copied back under its DTO name, with times still in
 * milliseconds.
 */
fun GameOptions.toRulesDto() = OptionsDto(
    isEnableChat = isEnableChat,
    botIntelligenceLevel = botIntelligenceLevel,
    timeForCountdown = timeForCountdownMillis,
    timeForBot = timeForBotMillis,
    isEnableChoosePartnerScreen = isEnableChoosePartnerScreen,
    isEnablePreviewScreen = isEnablePreviewScreen
)
