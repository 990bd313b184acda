/*
 * Scores one player from the cards taken and from combinations, each carrying a state; only
 * ACCEPTED ones add to the sums. Card points are computed against the trump suit once and then
 * cached. The state-changing methods replace a combination by a copy with a new state, and
 * addCombination appends that copy at the end, so these calls reorder combinations. finalPointsFor
 * and bonusPointsFor read the byte state from PlayerBytes, while getFinalPoints ignores it and
 * sums through withLastBribeBonus.
 */
package game.points

import app.combination.CombinationDetails
import app.combination.CombinationState
import app.combination.CombinationType
import app.combination.filterByType
import app.combination.filterByTypes
import app.combination.allDefaultTypes
import app.combination.withLastBribeBonus
import cards2.GameCard
import cards2.Suit
import cards2.strengthAgainst

class PlayerPointsCalculatorModel(
	val playerId: String,
	val amountOfBytes: Int,
	val beforeEarnedPoints: Int,
	val trump: Suit,
	val earnedCards: MutableList<GameCard>,
	val combinations: MutableList<CombinationDetails>
) {

	/**
	 * Evaluated on first read only; cards added to earnedCards later do not change the cached sum.
	 */
	private val earnedCardsPoints = lazy { earnedCards.sumOf { it.strengthAgainst(trump) } }

	fun getEarnedCardsPoints() = earnedCardsPoints.value

	/**
	 * An empty list short-circuits to 0, the same value sumOf gives for an empty list.
	 */
	fun sumAcceptedPoints() = if(combinations.isNotEmpty()) {
		combinations.filterByType(CombinationState.ACCEPTED)
			.sumOf { it.getPointsOrZero() }
	} else {
		0
	}

	/**
	 * Same as sumAcceptedPoints except that the accepted list passes through withLastBribeBonus
	 * before summing; getFinalPoints uses this variant.
	 */
	fun sumAcceptedPointsDeep() = if(combinations.isNotEmpty()) {
		combinations
			.filterByType(CombinationState.ACCEPTED)
			.withLastBribeBonus
			.sumOf { it.getPointsOrZero() }
	} else {
		0
	}

	/**
	 * Unlike getFinalPoints, this starts from beforeEarnedPoints, and card points count only when
	 * the player neither bytes nor hangs.
	 */
	fun finalPointsFor(byteState: PlayerBytes): Int {
		return beforeEarnedPoints + bonusPointsFor(byteState)
	}

	/**
	 * Keeps combinations in any of the four listed states.
	 */
	fun getAllCombinations(): List<CombinationDetails> {
		return combinations.filterByType(
			CombinationState.VERIFYING,
			CombinationState.REJECTED,
			CombinationState.ACCEPTED,
			CombinationState.CANCELED
		)
	}

	fun bonusPointsFor(byteState: PlayerBytes): Int {
		// A byte or hanging byte moved the player's card and accepted points to the winners or the
		// hanging bonus (its accepted ones are cancelled), so only the other players add card points.
		return if(byteState.byteStateOf(playerId).isNotByte) {
			getEarnedCardsPoints() + sumAcceptedPoints()
		} else {
			sumAcceptedPoints()
		}
	}

	fun getFinalPoints(): Int {
		return getEarnedCardsPoints() + sumAcceptedPointsDeep()
	}

	fun addCombination(combination: CombinationDetails) {
		// Removing an equal combination first keeps at most one copy: re-adding an existing one
		// moves it to the end instead of duplicating it.
		if(combinations.isNotEmpty()) {
			removeCombination(combination)
		}
		combinations.add(combination)
	}

	fun removeCombination(c: CombinationDetails) {
        combinations.remove(c)
    }

	fun hasEarnedCards(): Boolean = earnedCards.isNotEmpty()

	fun cancelAccepted() {
		if(combinations.isNotEmpty()) {

			// Each accepted combination is swapped for a CANCELED copy, so it stays in the list
			// but no longer counts in the accepted sums.
			combinations
				.withLastBribeBonus
				.filterByType(CombinationState.ACCEPTED)
				.forEach { c ->
					removeCombination(c)
					addCombination(c.copy(state = CombinationState.CANCELED))
				}
		}
	}

	fun rejectAccepted() {
		// Like cancelAccepted, but the list is first narrowed by allDefaultTypes and the copies
		// become REJECTED.
		combinations
			.allDefaultTypes
			.withLastBribeBonus
			.filterByType(CombinationState.ACCEPTED)
			.forEach { c ->
				removeCombination(c)
				addCombination(c.copy(state = CombinationState.REJECTED))
			}
	}

	/*
		Sum VERIFYING hanging byte bonus points
	 */
	fun sumVerifyingBonusPoints(): Int {
		// These are the shares added by the group's distributeHangingByteBonus; they stay out of
		// sumAcceptedPoints until accepted.
		return combinations
				.filterByType(CombinationState.VERIFYING)
				.filterByTypes(CombinationType.BONUS_HANGING_BYTE)
				.sumOf { it.getPointsOrZero() }
	}

	/*
		Accept VERIFYING hanging byte bonus
	 */
	fun acceptVerifyingBonus() {
		// Afterwards the bonus counts in sumAcceptedPoints and getFinalPoints.
		combinations
			.filterByType(CombinationState.VERIFYING)
			.filterByTypes(CombinationType.BONUS_HANGING_BYTE)
			.forEach { c ->
				removeCombination(c)
				addCombination(c.copy(state = CombinationState.ACCEPTED))
			}
	}

	/*
		Cancel VERIFYING hanging byte bonus
	 */
	fun cancelVerifyingBonus() {
		// A CANCELED bonus counts in none of the sums here.
		combinations
			.filterByType(CombinationState.VERIFYING)
			.filterByTypes(CombinationType.BONUS_HANGING_BYTE)
			.forEach { c ->
				removeCombination(c)
				addCombination(c.copy(state = CombinationState.CANCELED))
			}
	}

	override fun toString(): String =
        "PlayerPointsCalculatorModel(" +

		"playerId=$playerId, " +
        "amountOfBytes=$amountOfBytes, " +
        "beforeEarnedPoints=$beforeEarnedPoints, " +
		"trump=$trump, " +
        "earnedCards=$earnedCards, " +
		"combinations=$combinations" +
        ")"

	/**
	 * Compares all six constructor values, both mutable lists by content, so equality and hash
	 * shift as cards or combinations change.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PlayerPointsCalculatorModel) return false

		if (playerId != other.playerId) return false
		if (amountOfBytes != other.amountOfBytes) return false
		if (beforeEarnedPoints != other.beforeEarnedPoints) return false
		if (trump != other.trump) return false
		if (earnedCards != other.earnedCards) return false
		if (combinations != other.combinations) return false

		return true
	}

	override fun hashCode(): Int {
		var result = playerId.hashCode()
		result = 31 * result + amountOfBytes
		result = 31 * result + beforeEarnedPoints
		result = 31 * result + trump.hashCode()
		result = 31 * result + earnedCards.hashCode()
		result = 31 * result + combinations.hashCode()
		return result
	}

	class ModelByteComparator(
		private val byteState: PlayerBytes
	) : Comparator<PlayerPointsCalculatorModel> {
		override fun compare(
			a: PlayerPointsCalculatorModel,
			b: PlayerPointsCalculatorModel
		): Int {
			val leftAmount = a.bonusPointsFor(byteState)
			val rightAmount = b.bonusPointsFor(byteState)

			// Higher bonus points sort first.
			return when {
				leftAmount > rightAmount -> -1
				leftAmount < rightAmount -> 1
				else -> 0
			}
		}
	}
}
