/*
 * Carries a points result: party and optional game winners, the party maximum, and a list of
 * PointsCell values.
 */
package com.fennelio.logic.data.models.player.points

data class CalculatedPoints(
    val earnedBiggestPoint: String,
    val partyWinners: List<String>,
    val gameWinners: List<String>? = null,
    val partyMaxPoint: Int,
    val points: List<PointsCell>
)
