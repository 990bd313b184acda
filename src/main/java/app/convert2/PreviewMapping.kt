/*
 * Copies game rule settings between RulesDto and Rules in both directions, one value for one value
 * across sixteen settings with no defaults or conversion. A setting added to either class has to
 * be added to both functions, or the other side never receives it.
 */
package app.convert2

import rules.Rules
import rules2.RulesDto

/**
 * Unnamed arguments bind by position, so this order must match the Rules constructor.
 */
fun RulesDto.toPreviewDto() =
    Rules(
        needToPutHigherTrump,
        distributePoints,
        protectBella,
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

/**
 * The first three arguments are positional, so they must stay the first three RulesDto constructor
 * parameters in this order. The rest are named, so their order does not matter. Kotlin allows
 * positional arguments only before named ones.
 */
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
