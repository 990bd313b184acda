package com.fennelio.logic.data.models.table.combinations

import com.fennelio.logic.data.models.table.config.Config
import com.zenvevan.data.models.rules.Rules

interface StatefulCombination : Combination {
    val state: CombinationState
    val points: Int

    companion object {
        /**
         * Picks the type by card count: 7 or more gives FENNELIO, 4 to 6 FIFTY, 3 TERZ, 2 BELLA,
         * and fewer than 2 throws.
         */
        fun getType(cardsCount: Int, isTrumpCombination: Boolean, rules: Rules): CombinationType = when {
            cardsCount >= 7 -> {
                // The result of this check is not used: seven or more cards always count as fennelio.
                if (isTrumpCombination && rules.checkOnlyTrumpFennelio) CombinationType.FIFTY
                CombinationType.FENNELIO
            }
            cardsCount >= 4 -> CombinationType.FIFTY
            cardsCount >= 3 -> CombinationType.TERZ
            cardsCount >= 2 -> CombinationType.BELLA
            else -> throw IllegalStateException("Invalid combination $cardsCount")
        }
        
        /**
         * Card count each type occupies; SEVEN_TRUMP is one card. Bonuses, fines and any other
         * type throw.
         */
        fun CombinationType.getCombinationCardSize(): Int = when (this) {
            CombinationType.BELLA -> 2
            CombinationType.TERZ -> 3
            CombinationType.FIFTY -> 4
            CombinationType.SEVEN_TRUMP -> 1
            CombinationType.FENNELIO -> 7
            CombinationType.FOUR_SEVENS -> 4
            else -> {
                throw IllegalStateException("getCombinationCardSize: invalid combination $this")
            }
        }

        /**
         * Fixed scores except FENNELIO, which follows the points mode. The no-bribes fine is
         * negated, so a configured fine of 10 scores -10.
         */
        fun getPoint(type: CombinationType, config: Config): Int = when (type) {
            CombinationType.BONUS_LAST_BRIBE -> 10
            CombinationType.BELLA -> 20
            CombinationType.TERZ -> 20
            CombinationType.FIFTY -> 50
            CombinationType.FENNELIO -> config.pointsMode.points
            CombinationType.FOUR_SEVENS -> 0
            CombinationType.SEVEN_TRUMP -> 0
            CombinationType.FINE_NO_BRIBES -> -config.rules.fineIfNoBribes
            else -> throw IllegalStateException("Invalid combination $type")
        }
    }

}
