/*
 * Copies the rule settings between the serializable RulesDto and the domain Rules, field by field
 * under identical names. Both functions pass the same sixteen named arguments, so converting in
 * either direction keeps every one of these settings.
 */
package com.zenvevan.data.models.serializable.mappers

import com.zenvevan.data.models.rules.Rules
import com.zenvevan.data.models.serializable.rules.RulesDto

/**
 * Named arguments tie each value to its matching parameter. A setting added to Rules or RulesDto
 * must also be added here and in mapToDto. Otherwise it takes that constructor's default, if there
 * is one, or the code fails to compile.
 */
fun RulesDto.mapFromDto(): Rules = Rules(
    needToPutHigherTrump = needToPutHigherTrump,
    distributePoints = distributePoints,
    protectBella = protectBella,
    enableFourSevensCombination = enableFourSevensCombination,
    enableTrumpSevenCombination = enableTrumpSevenCombination,
    enableTrumpSevenCombinationAfterDistribution = enableTrumpSevenCombinationAfterDistribution,
    playerWhoChooseSuitGoFirst = playerWhoChooseSuitGoFirst,
    winnerShuffleCards = winnerShuffleCards,
    playWithoutLiabilities = playWithoutLiabilities,
    trumpCardGoToPlayerWhoShuffleCards = trumpCardGoToPlayerWhoShuffleCards,
    enableFineIfNoBribes = enableFineIfNoBribes,
    fineIfNoBribes = fineIfNoBribes,
    enableFineAfterThirdByte = enableFineAfterThirdByte,
    checkTrumpCombination = checkTrumpCombination,
    checkOnlyTrumpFennelio = checkOnlyTrumpFennelio,
    tenCardsInHand = tenCardsInHand
)


/**
 * This is the mirror of mapFromDto. Keep its argument list in step with that function, so that a
 * Rules value turned into a DTO and back returns with the same settings.
 */
fun Rules.mapToDto() = RulesDto(
    needToPutHigherTrump = needToPutHigherTrump,
    distributePoints = distributePoints,
    protectBella = protectBella,
    enableFourSevensCombination = enableFourSevensCombination,
    enableTrumpSevenCombination = enableTrumpSevenCombination,
    enableTrumpSevenCombinationAfterDistribution = enableTrumpSevenCombinationAfterDistribution,
    playerWhoChooseSuitGoFirst = playerWhoChooseSuitGoFirst,
    winnerShuffleCards = winnerShuffleCards,
    playWithoutLiabilities = playWithoutLiabilities,
    trumpCardGoToPlayerWhoShuffleCards = trumpCardGoToPlayerWhoShuffleCards,
    enableFineIfNoBribes = enableFineIfNoBribes,
    fineIfNoBribes = fineIfNoBribes,
    enableFineAfterThirdByte = enableFineAfterThirdByte,
    checkTrumpCombination = checkTrumpCombination,
    checkOnlyTrumpFennelio = checkOnlyTrumpFennelio,
    tenCardsInHand = tenCardsInHand
)
