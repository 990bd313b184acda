/*
 * Holds one set of card-game rule options as boolean switches plus one fine amount, and offers six
 * factory functions that each return a fixed preset. Nothing here checks that a combination of
 * switches makes sense, so the presets are the only place where values are grouped. In all six
 * presets, enableFineIfNoBribes and enableFineAfterThirdByte hold the same value, and
 * playWithoutLiabilities is always the opposite of them. No preset sets both checkTrumpCombination
 * and checkOnlyTrumpFennelio to true.
 */
package rules

import java.io.Serializable

/**
 * Every preset below leaves tenCardsInHand false, and fineIfNoBribes holds a value even where
 * enableFineIfNoBribes is false. Being Serializable lets instances be serialized, and as a data
 * class, copy() derives variants of a preset.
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
) : Serializable {
    /**
     * Each factory builds a new instance; as a data class, two calls to the same preset compare
     * equal.
     */
    companion object {
        /**
         * The only preset with enableFourSevensCombination false and checkOnlyTrumpFennelio true;
         * it shares checkTrumpCombination false with custom.
         */
        fun kharkiv(): Rules {
            // With klabor, this is one of only two presets where protectBella and
            // playerWhoChooseSuitGoFirst are true. Its fine of 50 is paired with
            // enableFineIfNoBribes true, so here the amount is switched on. In belot the same 50
            // sits behind a false flag.
            return Rules(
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
        }

        /**
         * Differs from belot only in distributePoints and fineIfNoBribes (0 vs 50), with fines
         * disabled in both.
         */
        fun moscow(): Rules {
            // With belot, this is one of only two presets where winnerShuffleCards is true. It
            // also belongs to the group of three, with common and belot, where
            // playWithoutLiabilities is true and both fine flags are false.
            return Rules(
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
        }

        /**
         * Same as moscow except that enableTrumpSevenCombination and winnerShuffleCards are false;
         * it is the only preset with enableTrumpSevenCombination false.
         */
        fun common(): Rules {
            // This is the only preset where enableTrumpSevenCombinationAfterDistribution is true
            // while enableTrumpSevenCombination is false. A reader who tests only the
            // after-distribution flag would see it on here, even though the base combination is
            // off.
            return Rules(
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
        }

        /**
         * The only preset with trumpCardGoToPlayerWhoShuffleCards true, and its fineIfNoBribes of
         * 100 is the highest.
         */
        fun klabor(): Rules {
            // This is the only preset that enables checkTrumpCombination together with both fine
            // flags. enableTrumpSevenCombinationAfterDistribution is false here, as in custom,
            // while the other four presets set it true.
            return Rules(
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
        }

        /**
         * Shares distributePoints true only with kharkiv.
         */
        fun belot(): Rules {
            // Of the three presets with fines disabled, only this one keeps a nonzero
            // fineIfNoBribes. Code that read the amount alone would get 50 here even though
            // enableFineIfNoBribes is false, so the flag has to be checked before the amount is
            // used.
            return Rules(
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
        }

        /**
         * The only preset with needToPutHigherTrump false.
         */
        fun custom(): Rules {
            // Only four switches are on here: enableFourSevensCombination,
            // enableTrumpSevenCombination and the two fine flags. Every other switch is false, and
            // the fine amount of 50 matches kharkiv.
            return Rules(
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
}
