/*
 * Holds one full set of card-game rule switches as an immutable value and supplies six named
 * presets that fill in every switch. Callers pick a preset through a companion factory, then read
 * it directly or derive variants with copy. Because this is a data class, two sets that hold equal
 * values in all sixteen properties compare equal and hash alike. Every property overrides a member
 * of RulesContract, so code that only reads the rules can take that interface instead of this
 * class.
 */
package com.zenvevan.data.models.rules

import java.io.Serializable

/**
 * All sixteen values are fixed at construction and none is checked against another, so
 * fineIfNoBribes keeps any Int, including zero or a negative number, whether or not
 * enableFineIfNoBribes is set. Serializable can hold here because every property is a Boolean or
 * an Int.
 */
data class RulesModel(
    override val needToPutHigherTrump: Boolean,
    override val distributePoints: Boolean,
    override val protectBella: Boolean,

    override val enableFourSevensCombination: Boolean,
    override val enableTrumpSevenCombination: Boolean,
    override val enableTrumpSevenCombinationAfterDistribution: Boolean,
    override val playerWhoChooseSuitGoFirst: Boolean,

    override val winnerShuffleCards: Boolean,
    override val playWithoutLiabilities: Boolean,
    override val trumpCardGoToPlayerWhoShuffleCards: Boolean,
    override val enableFineIfNoBribes: Boolean,
    override val fineIfNoBribes: Int,
    override val enableFineAfterThirdByte: Boolean,
    override val checkTrumpCombination: Boolean,

    override val  checkOnlyTrumpFennelio: Boolean,
    override val tenCardsInHand: Boolean,
) : RulesContract, Serializable {

    /**
     * Each factory call constructs a new instance, and since every property is a val a preset can
     * only be varied through copy, never changed in place. Every preset leaves tenCardsInHand off.
     */
    companion object {
        /**
         * This is the only preset with enableTrumpSevenCombination off. In every other value it
         * matches moscow.
         */
        fun common() = RulesModel(
            needToPutHigherTrump = true,
            distributePoints = false,

            protectBella = false,

            enableFourSevensCombination = true,
            enableTrumpSevenCombination = false,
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
         * This differs from moscow in only two values: distributePoints is on, and fineIfNoBribes
         * is stored as 50 while enableFineIfNoBribes stays false.
         */
        fun belot() = RulesModel(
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
         * This is the only preset with trumpCardGoToPlayerWhoShuffleCards on. It also holds the
         * largest fine, 100, with enableFineIfNoBribes on. Like custom, it turns off
         * enableTrumpSevenCombinationAfterDistribution.
         */
        fun klabor() = RulesModel(
            needToPutHigherTrump = true,
            distributePoints = false,
            protectBella = true,

            enableFourSevensCombination = true,
            enableTrumpSevenCombination = true,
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
         * The only preset with enableFourSevensCombination and checkTrumpCombination off and
         * checkOnlyTrumpFennelio on.
         */
        fun kharkiv() = RulesModel(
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
         * This is the same as common except that enableTrumpSevenCombination and
         * winnerShuffleCards are both on.
         */
        fun moscow() = RulesModel(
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
         * This is the only preset with needToPutHigherTrump off. It leaves checkTrumpCombination
         * and checkOnlyTrumpFennelio both off, so neither trump check is selected. It turns both
         * fine switches on with an amount of 50.
         */
        fun custom() = RulesModel(
            needToPutHigherTrump = false,
            distributePoints = false,
            protectBella = false,

            enableFourSevensCombination = true,
            enableTrumpSevenCombination = true,
            enableTrumpSevenCombinationAfterDistribution = false,

            playerWhoChooseSuitGoFirst = false,

            winnerShuffleCards = false,
            playWithoutLiabilities = false,
            trumpCardGoToPlayerWhoShuffleCards = false,
            enableFineIfNoBribes = true,
            fineIfNoBribes = 50,
            enableFineAfterThirdByte = true,
            checkTrumpCombination = false,

            checkOnlyTrumpFennelio = false,
            tenCardsInHand = false
        )
    }
}
