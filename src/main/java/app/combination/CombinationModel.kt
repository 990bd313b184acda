package app.combination

import cards2.GameCard
import rules.Rules
import config.GameConfig

interface CombinationModel {

    val id: String
    val type: CombinationType
    val cards: List<GameCard>?

    fun getCardsOrEmpty(): List<GameCard> {
        return cards ?: emptyList()
    }

    companion object CombinationRules {

        /**
         * Card counts per type. Types without a fixed card set, such as fines and bonuses, throw
         * here.
         */
        fun CombinationType.getCombinationCardSize(): Int {
            return when (this) {
                CombinationType.BELLA -> 2
                CombinationType.TERZ -> 3
                CombinationType.FIFTY -> 4
                CombinationType.FOUR_SEVENS -> 4
                CombinationType.SEVEN_TRUMP -> 1
                CombinationType.FENNELIO -> 7
                else -> error("getCombinationCardSize: invalid combination $this")
            }
        }

        /**
         * The no-bribes fine is returned negated, so a configured fine of 10 scores -10.
         * FOUR_SEVENS and SEVEN_TRUMP score 0, and unlisted types throw.
         */
        fun getCombinationPoints(type: CombinationType, config: GameConfig): Int {
            return when (type) {
                CombinationType.BELLA -> 20
                CombinationType.TERZ -> 20
                CombinationType.FIFTY -> 50
                CombinationType.FENNELIO -> config.pointsMode.value
                CombinationType.FOUR_SEVENS -> 0
                CombinationType.SEVEN_TRUMP -> 0
                CombinationType.FINE_NO_BRIBES -> -config.rules.fineIfNoBribes

                // Bonuses
                CombinationType.BONUS_LAST_BRIBE -> 10

                else -> error("Invalid combination $type")
            }
        }

        fun chooseCombination(
            cardsCount: Int,
            isTrumpCombination: Boolean,
            rules: Rules,
            supportedCombinations: List<CombinationType>,
        ): CombinationType {
            // Picks the largest type the count reaches: 5 cards give FIFTY, and 8 give FENNELIO
            // unless it is a trump combination and countsTrumpFennelioAsFifty is set. Fewer than 2
            // cards throw.
            return findSupportedCombination(when {
                7 <= cardsCount -> if (isTrumpCombination && rules.checkOnlyTrumpFennelio) CombinationType.FIFTY else CombinationType.FENNELIO
                4 <= cardsCount -> CombinationType.FIFTY
                3 <= cardsCount -> CombinationType.TERZ
                2 <= cardsCount -> CombinationType.BELLA
                else -> error("Invalid combination $cardsCount")
            }, cardsCount, isTrumpCombination, rules, supportedCombinations)
        }

        // Falls back to the combination for one card less while the type is not supported
        fun findSupportedCombination(
            type: CombinationType, cardsCount: Int, isTrumpCombination: Boolean, rules: Rules, supportedCombinations: List<CombinationType>
        ): CombinationType {
            // Each retry drops one card, so 7 cards with FENNELIO unsupported become FIFTY. If no
            // type down to BELLA is supported, the count falls below 2 and throws.
            return if (!supportedCombinations.contains(type)) {
                chooseCombination(cardsCount - 1, isTrumpCombination, rules, supportedCombinations)
            } else type
        }
    }

}
