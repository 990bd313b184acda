/*
 * Bundles scoring results: party and optional game winners, the party maximum and point cells.
 */
package game.points

data class CalculatedPoints(
	val earnedBiggestPoint: String,
	val partyWinners: List<String>,
	val gameWinners: List<String>?,
	val partyMaxPoint: Int,
	val points: List<PointsCell>
)
