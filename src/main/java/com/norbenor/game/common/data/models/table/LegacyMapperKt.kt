/*
 * Translates between the logic module's config enums and plain Int or String codes, and copies a
 * RulesContract into a Rules object. Each mapper that takes a code accepts only its listed values
 * and throws IllegalStateException for anything else. mapPoints and mapToLegacyPoints are inverses
 * over 301, 501 and 1001. mapPlayers and mapToLegacyPlayers are inverses over 2 to 5. Bot levels
 * and scene ids map in one direction only.
 */
@file:JvmName("LegacyMapperKt")

package com.norbenor.game.common.data.models.table

import com.fennelio.logic.data.models.table.config.BotIntelligenceLevel
import com.fennelio.logic.data.models.table.config.PlayersMode
import com.fennelio.logic.data.models.table.config.PointsMode
import com.zenvevan.data.models.rules.Rules
import com.zenvevan.data.models.rules.RulesContract

/**
 * Codes 0 to 4 map in ascending difficulty; for example, 2 gives MEDIUM and 5 throws.
 */
fun Int.mapBotIntelligenceLevel(): BotIntelligenceLevel {
    return when (this) {
        0 -> BotIntelligenceLevel.SUPER_EASY
        1 -> BotIntelligenceLevel.EASY
        2 -> BotIntelligenceLevel.MEDIUM
        3 -> BotIntelligenceLevel.HARD
        4 -> BotIntelligenceLevel.SUPER_HARD
        else -> throw IllegalStateException("Can't support this mode $this")
    }
}

/**
 * Only these three exact values are accepted; for example, 501 gives MEDIUM and 500 throws.
 */
fun Int.mapPoints(): PointsMode {
    return when (this) {
        301 -> PointsMode.SMALL
        501 -> PointsMode.MEDIUM
        1001 -> PointsMode.BIG
        else -> throw IllegalStateException("Can't support this mode $this")
    }
}

fun PointsMode.mapToLegacyPoints(): Int {
    return when (this) {
        PointsMode.SMALL -> 301
        PointsMode.MEDIUM -> 501
        // The else branch throws for any PointsMode constant not listed above.
        PointsMode.BIG -> 1001
        else -> throw IllegalStateException("Can't support this mode $this")
    }
}

fun RulesContract.mapRules(): Rules {
    // Arguments are passed by position, so their order must match the Rules constructor's
    // parameter order; swapping two Booleans would still compile.
    return Rules(
        this.needToPutHigherTrump,
        this.distributePoints,
        this.protectBella,
        this.enableFourSevensCombination,
        this.enableTrumpSevenCombination,
        this.enableTrumpSevenCombinationAfterDistribution,
        this.playerWhoChooseSuitGoFirst,
        this.winnerShuffleCards,
        this.playWithoutLiabilities,
        this.trumpCardGoToPlayerWhoShuffleCards,
        this.enableFineIfNoBribes,
        this.fineIfNoBribes,
        this.enableFineAfterThirdByte,
        this.checkTrumpCombination,
        this.checkOnlyTrumpFennelio,
        this.tenCardsInHand
    )
}

fun PlayersMode.mapToLegacyPlayers(): Int {
    return when (this) {
        PlayersMode.TWO_PLAYERS -> 2
        PlayersMode.THREE_PLAYERS -> 3
        PlayersMode.FOUR_PLAYERS -> 4
        // Team play is encoded as 5 although four people play, so for this mode the code is not a
        // player count.
        PlayersMode.FOUR_PLAYERS_BY_TEAM -> 5
        else -> throw IllegalStateException("Can't support this mode $this")
    }
}

fun Int.mapPlayers(): PlayersMode {
    return when (this) {
        2 -> PlayersMode.TWO_PLAYERS
        3 -> PlayersMode.THREE_PLAYERS
        4 -> PlayersMode.FOUR_PLAYERS
        5 -> PlayersMode.FOUR_PLAYERS_BY_TEAM
        else -> throw IllegalStateException("Can't support this mode $this")
    }
}

/**
 * Codes are powers of two from 1 to 32; for example, "TRADE" gives 4, and any other string,
 * lowercase forms included, throws.
 */
fun String.mapToLegacySceneId(): Int {
    return when (this) {
        "CHOOSE_PARTNER" -> 1
        "PREVIEW" -> 2
        "TRADE" -> 4
        "EARN_POINTS" -> 8
        "CALC_POINTS" -> 16
        "WAITING" -> 32
        else -> throw java.lang.IllegalStateException("Can't support this mode $this")
    }
}
