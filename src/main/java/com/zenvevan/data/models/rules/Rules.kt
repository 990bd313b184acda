/*
 * Holds one full set of card game rule settings, fifteen Boolean flags plus the Int fineIfNoBribes
 * amount, and builds six fixed presets through companion factory functions. Each factory call
 * returns a new instance, so a caller can change its own copy without affecting later calls. Every
 * preset except custom sets needToPutHigherTrump true, and every preset sets tenCardsInHand false.
 * The fine amount is set apart from enableFineIfNoBribes: belot and custom carry 50 with the flag
 * false.
 */
package com.zenvevan.data.models.rules

/**
 * All fields are val, so a variant is made with the data class copy, e.g.
 * Rules.klabor().copy(fineIfNoBribes = 50) keeps the other fifteen klabor values; equality
 * compares all sixteen fields, so two presets built by the same factory are equal.
 */
data class Rules(
    val needToPutHigherTrump: Boolean,
    val distributePoints: Boolean,
    val protectBella: Boolean,
    val enableFourSevensCombination: Boolean,
    val enableTrumpSevenCombination: Boolean,
    val enableTrumpSevenCombinationAfterDistribution: Boolean,
    val playerWhoChooseSuitGoFirst: Boolean,
    val winnerShuffleCards: Boolean,
    val playWithoutLiabilities: Boolean,
    val trumpCardGoToPlayerWhoShuffleCards: Boolean,
    val enableFineIfNoBribes: Boolean,
    val fineIfNoBribes: Int,
    val enableFineAfterThirdByte: Boolean,
    val checkTrumpCombination: Boolean,
    val checkOnlyTrumpFennelio: Boolean,
    val tenCardsInHand: Boolean
) {

    /**
     * The factories take no arguments and hold no shared state, so they can be called in any order
     * and any number of times.
     */
    companion object {

        /**
         * Same as moscow except distributePoints true and fineIfNoBribes 50, and same as common
         * except also winnerShuffleCards true.
         */
        fun belot(): Rules = Rules(
            needToPutHigherTrump = true,
            distributePoints = true,
            protectBella = false,
            enableFourSevensCombination = true,
            enableTrumpSevenCombination = true,
            enableTrumpSevenCombinationAfterDistribution = true,
            playerWhoChooseSuitGoFirst = false,
            winnerShuffleCards = true,
            playWithoutLiabilities = true,
            trumpCardGoToPlayerWhoShuffleCards = false,
            enableFineIfNoBribes = false,
            fineIfNoBribes = 50,
            enableFineAfterThirdByte = false,
            checkTrumpCombination = true,
            checkOnlyTrumpFennelio = false,
            tenCardsInHand = false
        )

        /**
         * Shares every value with moscow except winnerShuffleCards, which is false here.
         */
        fun common(): Rules = Rules(
            needToPutHigherTrump = true,
            distributePoints = false,
            protectBella = false,
            enableFourSevensCombination = true,
            enableTrumpSevenCombination = true,
            enableTrumpSevenCombinationAfterDistribution = true,
            playerWhoChooseSuitGoFirst = false,
            winnerShuffleCards = false,
            playWithoutLiabilities = true,
            trumpCardGoToPlayerWhoShuffleCards = false,
            enableFineIfNoBribes = false,
            fineIfNoBribes = 0,
            enableFineAfterThirdByte = false,
            checkTrumpCombination = true,
            checkOnlyTrumpFennelio = false,
            tenCardsInHand = false
        )

        /**
         * The only preset with both trump seven combination flags false, with
         * trumpCardGoToPlayerWhoShuffleCards true, and with a fine of 100. It shares protectBella,
         * playerWhoChooseSuitGoFirst, both fine flags and playWithoutLiabilities false with
         * kharkiv.
         */
        fun klabor(): Rules = Rules(
            needToPutHigherTrump = true,
            distributePoints = false,
            protectBella = true,
            enableFourSevensCombination = true,
            enableTrumpSevenCombination = false,
            enableTrumpSevenCombinationAfterDistribution = false,
            playerWhoChooseSuitGoFirst = true,
            winnerShuffleCards = false,
            playWithoutLiabilities = false,
            trumpCardGoToPlayerWhoShuffleCards = true,
            enableFineIfNoBribes = true,
            fineIfNoBribes = 100,
            enableFineAfterThirdByte = true,
            checkTrumpCombination = true,
            checkOnlyTrumpFennelio = false,
            tenCardsInHand = false
        )

        /**
         * The only preset with checkOnlyTrumpFennelio true and checkTrumpCombination false, and the
         * only one turning off enableFourSevensCombination.
         */
        fun kharkiv(): Rules = Rules(
            needToPutHigherTrump = true,
            distributePoints = true,
            protectBella = true,
            enableFourSevensCombination = false,
            enableTrumpSevenCombination = true,
            enableTrumpSevenCombinationAfterDistribution = true,
            playerWhoChooseSuitGoFirst = true,
            winnerShuffleCards = false,
            playWithoutLiabilities = false,
            trumpCardGoToPlayerWhoShuffleCards = false,
            enableFineIfNoBribes = true,
            fineIfNoBribes = 50,
            enableFineAfterThirdByte = true,
            checkTrumpCombination = false,
            checkOnlyTrumpFennelio = true,
            tenCardsInHand = false
        )

        /**
         * Equal to common except winnerShuffleCards true; adding distributePoints true and a fine
         * of 50 gives belot.
         */
        fun moscow(): Rules = Rules(
            needToPutHigherTrump = true,
            distributePoints = false,
            protectBella = false,
            enableFourSevensCombination = true,
            enableTrumpSevenCombination = true,
            enableTrumpSevenCombinationAfterDistribution = true,
            playerWhoChooseSuitGoFirst = false,
            winnerShuffleCards = true,
            playWithoutLiabilities = true,
            trumpCardGoToPlayerWhoShuffleCards = false,
            enableFineIfNoBribes = false,
            fineIfNoBribes = 0,
            enableFineAfterThirdByte = false,
            checkTrumpCombination = true,
            checkOnlyTrumpFennelio = false,
            tenCardsInHand = false
        )

        /**
         * The only preset with needToPutHigherTrump false and with both checkTrumpCombination and
         * checkOnlyTrumpFennelio false, so neither trump check flag is on. Like belot it stores a
         * fine of 50 while enableFineIfNoBribes stays false.
         */
        fun custom(): Rules = Rules(
            needToPutHigherTrump = false,
            distributePoints = false,
            protectBella = false,
            enableFourSevensCombination = true,
            enableTrumpSevenCombination = true,
            enableTrumpSevenCombinationAfterDistribution = true,
            playerWhoChooseSuitGoFirst = false,
            winnerShuffleCards = false,
            playWithoutLiabilities = false,
            trumpCardGoToPlayerWhoShuffleCards = false,
            enableFineIfNoBribes = false,
            fineIfNoBribes = 50,
            enableFineAfterThirdByte = false,
            checkTrumpCombination = false,
            checkOnlyTrumpFennelio = false,
            tenCardsInHand = false
        )
    }
}
