/*
 * Groups the point models of one side of the table, with a flag for the playing side, and runs
 * group-wide scoring steps over them. Sums hand off to each PlayerPointsCalculatorModel. The fine
 * and bonus steps add combinations through the shared distribute helper and then change the state
 * of accepted combinations in every model. All methods read or mutate the same playersPoints list,
 * so one step's effects show in every later sum. The three comparators order whole groups by
 * bonus, final or plain points, highest first.
 */
package game.points

import app.combination.CombinationFactory
import app.combination.CombinationState
import app.combination.CombinationType
import rules.Rules

class PlayerPointsCalculatorDecorator(
	val isPlaying: Boolean,
	val playersPoints: MutableList<PlayerPointsCalculatorModel>
) {

	/**
	 * Uses finalPointsFor, which starts from beforeEarnedPoints, unlike sumPlayerPoints, which
	 * adds cards and deep accepted points.
	 */
	fun sumFinalPointsFor(byteState: PlayerBytes): Int {
		return playersPoints.sumOf { it.finalPointsFor(byteState) }
	}

	fun sumBonusPointsFor(byteState: PlayerBytes): Int {
		return playersPoints.sumOf { it.bonusPointsFor(byteState) }
	}

	fun anyEarnedCards(): Boolean {
		return playersPoints.any { it.hasEarnedCards() }
	}

	fun sumPlayerPoints() = playersPoints.sumOf { it.getFinalPoints() }

	fun getPlayerIds() = playersPoints.map { it.playerId }

	/**
	 * True for an empty group, as all() is; otherwise each member must have a byte state in
	 * byteState and at least two bytes.
	 */
	fun allBytesWithEnoughAmount(byteState: PlayerBytes) = playersPoints.all {
		byteState.byteStateOf(it.playerId).isByte && it.amountOfBytes >= 2
	}

	fun allNotBytes(byteState: PlayerBytes) = playersPoints.all {
		byteState.byteStateOf(it.playerId).isNotByte
	}

	fun allHangingBytes(byteState: PlayerBytes) = playersPoints.all {
		byteState.byteStateOf(it.playerId).isHangingByte
	}

	fun applyThirdByteFine(byteState: PlayerBytes, rules: Rules, combinationsFactory: CombinationFactory) {
		// The -100 fine is split across the group, e.g. -50 each for two players; accepted
		// combinations are cancelled afterwards whether or not the fine applied.
		if(rules.enableFineAfterThirdByte && allBytesWithEnoughAmount(byteState)) {
			playersPoints.distribute(
				points = -100,
				type = CombinationType.FINE_THIRD_BYTE,
				combinationsFactory = combinationsFactory
			)
		}

		playersPoints.forEach { it.cancelAccepted() }
	}

	fun distributeHangingByteBonus(
		combinationsFactory: CombinationFactory
	) {
		// The bonus equals the group's current getFinalPoints total, e.g. 60 + 41 = 101 split as
		// 50 and 51; it stays VERIFYING, so sumAcceptedPoints ignores it until
		// acceptVerifyingBonus runs.
		playersPoints.distribute(
			points = sumPlayerPoints(),
			type = CombinationType.BONUS_HANGING_BYTE,
			state = CombinationState.VERIFYING,
			combinationsFactory = combinationsFactory
		)

		playersPoints.forEach { it.cancelAccepted() }
	}

	fun applyNoBribesFine(rules: Rules, combinationsFactory: CombinationFactory) {
		// The configured fine is negated before splitting; accepted combinations then become
		// REJECTED whether or not the fine applied.
		if(rules.enableFineIfNoBribes) {
			playersPoints.distribute(
				points = -rules.fineIfNoBribes,
				type = CombinationType.FINE_NO_BRIBES,
				combinationsFactory = combinationsFactory
			)
		}

		playersPoints.forEach { it.rejectAccepted() }
	}

	override fun toString(): String =
		"PlayerPointsCalculatorDecorator(" +
		"isPlaying=$isPlaying, " +
		"playersPoints=$playersPoints" +
		")"

	/**
	 * Equality covers the flag and the models list by content.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PlayerPointsCalculatorDecorator) return false

		if (isPlaying != other.isPlaying) return false
		if (playersPoints != other.playersPoints) return false

		return true
	}

	override fun hashCode(): Int {
		var result = if (isPlaying) 1 else 0
		result = 31 * result + playersPoints.hashCode()
		return result
	}

	companion object {
		/*
			Splits points evenly between the players; the last one also gets the remainder
		 */
		fun List<PlayerPointsCalculatorModel>.distribute(
			points: Int,
			type: CombinationType,
			state: CombinationState = CombinationState.ACCEPTED,
			combinationsFactory: CombinationFactory
		) {
			if(points == 0) {
				return
			}

			// Integer division truncates toward zero: 100 over 3 gives 33, 33 and 34 (100 - 99 +
			// 33), and -100 over 3 gives -33, -33 and -34. A non-zero amount needs a non-empty
			// list, since dividing by size 0 throws.
			val divider = size
			val pointsCount = points / size
			val pointsLast = points - (divider * pointsCount) + pointsCount

			forEachIndexed { index, player ->
				player.addCombination(
					combinationsFactory.createWithState(
						type = type,
						state = state,
						point = if(index == size - 1) {
							pointsLast
						} else {
							pointsCount
						}
					)
				)
			}
		}
	}

	/**
	 * Higher summed bonus points sort first.
	 */
	class ByteValueComparator(
		private val byteState: PlayerBytes
	): Comparator<PlayerPointsCalculatorDecorator> {
		override fun compare(
			a: PlayerPointsCalculatorDecorator,
			b: PlayerPointsCalculatorDecorator
		): Int {
			val leftAmount = a.sumBonusPointsFor(byteState)
			val rightAmount = b.sumBonusPointsFor(byteState)

			return when {
				leftAmount > rightAmount -> -1
				leftAmount < rightAmount -> 1
				else -> 0
			}
		}
	}

	class ByteStateComparator(
		private val byteState: PlayerBytes
	): Comparator<PlayerPointsCalculatorDecorator> {
		override fun compare(
			a: PlayerPointsCalculatorDecorator,
			b: PlayerPointsCalculatorDecorator
		): Int {
			val leftPoints = a.sumFinalPointsFor(byteState)
			val rightPoints = b.sumFinalPointsFor(byteState)

			return when {
				leftPoints > rightPoints -> -1
				leftPoints < rightPoints -> 1
				else -> {
					when {
						// Equal totals put the playing group first.
						a.isPlaying -> -1
						b.isPlaying -> 1
						else -> 0
					}
				}
			}
		}
	}

	/**
	 * Orders by summed getFinalPoints, highest first, with no tie-break.
	 */
	object PointsComparator: Comparator<PlayerPointsCalculatorDecorator> {
		override fun compare(
			a: PlayerPointsCalculatorDecorator,
			b: PlayerPointsCalculatorDecorator
		): Int {
			val leftSum = a.sumPlayerPoints()
			val rightSum = b.sumPlayerPoints()

			return when {
				leftSum > rightSum -> -1
				leftSum < rightSum -> 1
				else -> 0
			}
		}
	}
}
