package app.convert2

import rules.Rules
import rules2.RulesDto

/**
 * Unnamed arguments bind by position, so this order must match the Rules constructor. A DTO
 * without oneTryToProtectBella maps to false. Going back through toPreviewModel leaves that flag
 * at the DTO default, so a true value does not survive the round trip.
 */
fun RulesDto.toPreviewDto() =
    Rules(
        needToPutHigherTrump,
        distributePoints,
        protectBella,
        oneTryToProtectBella = oneTryToProtectBella ?: false,
        enableFourSevensCombination,
        enableTrumpSevenCombination,
        enableTrumpSevenCombinationAfterDistribution,
        playerWhoChooseSuitGoFirst,
        winnerShuffleCards,
        playWithoutLiabilities,
        trumpCardGoToPlayerWhoShuffleCards,
        enableFineIfNoBribes,
        fineIfNoBribes,
        enableFineAfterThirdByte,
        checkTrumpCombination,
        checkOnlyTrumpFennelio,
        tenCardsInHand,
    )

// oneTryToProtectBella is left at the DTO's default value
fun Rules.toPreviewModel() =
    RulesDto(
        needToPutHigherTrump,
        distributePoints,
        protectBella,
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
        tenCardsInHand = tenCardsInHand,
    )
