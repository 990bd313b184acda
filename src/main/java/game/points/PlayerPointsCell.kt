/*
 * Holds one player's scoring snapshot: earlier points, card points, party points, final party and
 * game totals, and optional combinations. It exposes playerId through PlayerIdentity. Equality
 * covers all seven fields, so two separate cells with the same values are equal.
 */
package game.points

import app.combination.CombinationDetails
import model.PlayerIdentity

class PlayerPointsCell(
	override val playerId: String,
	val beforeEarnedPoints: Int,
	val earnedCardsPoints: Int,
	val partyEarnedPoints: Int,
	val finalPartyPoints: Int,
	val finalGamePoints: Int,
	val combinations: List<CombinationDetails>?
): PlayerIdentity {
	override fun toString(): String =
		"PlayerPointsCell(" +
		"playerId=$playerId, " +
		"beforeEarnedPoints=$beforeEarnedPoints, " +
		"earnedCardsPoints=$earnedCardsPoints, " +
		"partyEarnedPoints=$partyEarnedPoints, " +
		"finalPartyPoints=$finalPartyPoints, " +
		"finalGamePoints=$finalGamePoints, " +
		"combinations=$combinations" +
		")"

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PlayerPointsCell) return false

		if (playerId != other.playerId) return false
		if (beforeEarnedPoints != other.beforeEarnedPoints) return false
		if (earnedCardsPoints != other.earnedCardsPoints) return false
		if (partyEarnedPoints != other.partyEarnedPoints) return false
		if (finalPartyPoints != other.finalPartyPoints) return false
		if (finalGamePoints != other.finalGamePoints) return false
		if (combinations != other.combinations) return false

		return true
	}

	override fun hashCode(): Int {
		var result = playerId.hashCode()
		result = 31 * result + beforeEarnedPoints
		result = 31 * result + earnedCardsPoints
		result = 31 * result + partyEarnedPoints
		result = 31 * result + finalPartyPoints
		result = 31 * result + finalGamePoints
		// A null combination list hashes as 0, which agrees with equals, where two null lists
		// count as equal.
		result = 31 * result + (combinations?.hashCode() ?: 0)
		return result
	}
}
