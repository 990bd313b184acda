/*
 * Declares read-only access to the same sixteen settings Rules holds, under matching names and
 * types but in another order, so any implementer must expose fifteen Boolean flags and the Int
 * fine amount.
 */
package com.zenvevan.data.models.rules

interface RulesContract {

    val needToPutHigherTrump: Boolean

    val distributePoints: Boolean

    val protectBella: Boolean

    val enableFourSevensCombination: Boolean

    val enableTrumpSevenCombination: Boolean

    val enableTrumpSevenCombinationAfterDistribution: Boolean

    val playWithoutLiabilities: Boolean

    val playerWhoChooseSuitGoFirst: Boolean

    val winnerShuffleCards: Boolean

    val trumpCardGoToPlayerWhoShuffleCards: Boolean

    val checkOnlyTrumpFennelio: Boolean

    val enableFineIfNoBribes: Boolean

    val enableFineAfterThirdByte: Boolean

    val fineIfNoBribes: Int

    val checkTrumpCombination: Boolean

    val tenCardsInHand: Boolean
}
