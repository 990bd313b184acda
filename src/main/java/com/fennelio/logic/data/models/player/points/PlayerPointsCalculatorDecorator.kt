/*
 * Wraps the point calculators of a group of players so the group is scored as one. Totals are sums
 * over the members, and the state checks hold only when every member agrees. Each on-event method
 * first adds any group-wide bonus or fine, split across the members by addBonusOrFine, then
 * updates each member's byteState or party combinations. The three comparators put the group with
 * the highest total first.
 */
package com.fennelio.logic.data.models.player.points

import com.fennelio.logic.data.models.player.state.ByteState
import com.fennelio.logic.data.models.table.combinations.CombinationState
import com.fennelio.logic.data.models.table.combinations.CombinationType
import com.fennelio.logic.data.models.table.combinations.CombinationsFactory
import com.zenvevan.data.models.rules.Rules

data class PlayerPointsCalculatorDecorator(
    val isPlaying: Boolean,
    val playersPoints: List<PlayerPointsCalculator>
) {

    /**
     * True only if every member is already marked as a byte and has at least two bytes counted.
     */
    private val hasThirdByte: Boolean
        get() = playersPoints.all { it.byteState.isByte() && it.amountOfBytes >= 2 }

    val finalGamePoints: Int
        get() = playersPoints.sumOf { it.finalGamePoints }

    val finalPartyPoints: Int
        get() = playersPoints.sumOf { it.finalPartyPoints }

    val hasWonCards: Boolean
        get() = playersPoints.any { it.hasWonCards }

    val partyEarnedPoints: Int
        get() = playersPoints.sumOf { it.partyEarnedPoints }

    /**
     * These three checks need every member to agree, so a group with mixed states returns false
     * for all of them.
     */
    val isByte: Boolean
        get() = playersPoints.all { it.byteState.isByte() }

    val isHangingByte: Boolean
        get() = playersPoints.all { it.byteState.isHangingByte() }

    val isNotByte: Boolean
        get() = playersPoints.all { it.byteState.isNotByte() }

    fun onByte(rules: Rules, combinationsFactory: CombinationsFactory) {
        // Checked before the loop below, so it sees the states already set on the members. With
        // three players the -100 fine becomes -33, -33 and -34.
        if (rules.enableFineAfterThirdByte && hasThirdByte) {
            playersPoints.addBonusOrFine(
                points = -100,
                type = CombinationType.FINE_THIRD_BYTE,
                combinationsFactory = combinationsFactory
            )
        }

        playersPoints.forEach { calculator ->
            calculator.byteState = ByteState.BYTE
            calculator.cancelPartyCombinations()
        }
    }

    fun onHangingByte(combinationsFactory: CombinationsFactory) {
        // The bonus equals the group's earned points read now, before the loop cancels the party
        // combinations. It is added as VERIFYING instead of the default ACCEPTED, and nothing is
        // added when the sum is zero.
        playersPoints.addBonusOrFine(
            points = this.partyEarnedPoints,
            type = CombinationType.BONUS_HANGING_BYTE,
            state = CombinationState.VERIFYING,
            combinationsFactory = combinationsFactory
        )

        playersPoints.forEach { calculator ->
            calculator.byteState = ByteState.HANGING_BYTE
            calculator.cancelPartyCombinations()
        }
    }

    fun onNoBribes(rules: Rules, combinationsFactory: CombinationsFactory) {
        // The configured fine is held as a positive number and negated here.
        if (rules.enableFineIfNoBribes) {
            playersPoints.addBonusOrFine(
                points = -rules.fineIfNoBribes,
                type = CombinationType.FINE_NO_BRIBES,
                combinationsFactory = combinationsFactory
            )
        }
        // Unlike the other events, this one leaves byteState unchanged and rejects party
        // combinations rather than cancelling them.
        playersPoints.forEach {
            it.rejectPartyCombinations()
        }
    }


    /**
     * Only marks the members; no combinations are added, cancelled or rejected.
     */
    fun onNotByte() {
        playersPoints.forEach {
            it.byteState = ByteState.NOT_BYTE
        }
    }

    /**
     * Sorts higher game points first and returns 0 on ties. Branching instead of subtracting means
     * extreme totals cannot overflow.
     */
    object GamePointsPlayersContainerComparator : java.util.Comparator<PlayerPointsCalculatorDecorator> {
        override fun compare(
            player1: PlayerPointsCalculatorDecorator,
            player2: PlayerPointsCalculatorDecorator
        ): Int {
            val player1Points = player1.finalGamePoints
            val player2Points = player2.finalGamePoints
            return when {
                player1Points > player2Points -> -1
                player1Points < player2Points -> 1
                else -> 0
            }
        }
    }

    /**
     * Same descending order, by final party points.
     */
    object PartyPointsPlayersContainerComparator : java.util.Comparator<PlayerPointsCalculatorDecorator> {
        override fun compare(
            player1: PlayerPointsCalculatorDecorator,
            player2: PlayerPointsCalculatorDecorator
        ): Int {
            val player1Points = player1.finalPartyPoints
            val player2Points = player2.finalPartyPoints
            return when {
                player1Points > player2Points -> -1
                player1Points < player2Points -> 1
                else -> 0
            }
        }
    }

    /**
     * Same descending order, by points earned in the party.
     */
    object PartyEarnedPointsPlayersContainerComparator : java.util.Comparator<PlayerPointsCalculatorDecorator> {
        override fun compare(
            player1: PlayerPointsCalculatorDecorator,
            player2: PlayerPointsCalculatorDecorator
        ): Int {
            val player1Points = player1.partyEarnedPoints
            val player2Points = player2.partyEarnedPoints
            return when {
                player1Points > player2Points -> -1
                player1Points < player2Points -> 1
                else -> 0
            }
        }
    }

    companion object {

        fun List<PlayerPointsCalculator>.addBonusOrFine(
            points: Int,
            type: CombinationType,
            state: CombinationState = CombinationState.ACCEPTED,
            combinationsFactory: CombinationsFactory
        ) {
            // A zero amount adds no combination to anyone.
            if (points == 0) {
                return
            }
            val amountOfPlayers = this.size
            // Integer division truncates toward zero, so 10 points over 3 players gives 3 each and
            // 10 - 9 + 3 = 4 to the last. The shares always sum back to points.
            val sharedPoints = points / amountOfPlayers
            // The remainder of the division goes to the last player
            val sharedLeftPointsToLastPlayer = (points - (sharedPoints * amountOfPlayers)) + sharedPoints

            this.forEachIndexed { index, calculator ->
                val finalPoints = if (index == amountOfPlayers - 1) {
                    sharedLeftPointsToLastPlayer
                } else {
                    sharedPoints
                }
                calculator.addCombination(
                    combinationsFactory.createBonusOrFine(
                        type,
                        state,
                        points = finalPoints
                    )
                )
            }
        }
    }
}
