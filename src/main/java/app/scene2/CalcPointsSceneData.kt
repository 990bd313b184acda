/*
 * Scoring payload tagged CALC_POINTS; as a data class, equality and hashing use all six
 * constructor properties, not sceneType.
 */
package app.scene2

import game.points.PointsCell

data class CalcPointsSceneData(
    override val playerTurnIds: List<String>,
    val earnedBiggestPointPlayerId: String,
    val partyWinners: List<String>,
    val gameWinners: List<String>?,
    val partyMaxPoint: Int,
    val points: List<PointsCell>,
) : BaseSceneData(), PlayersSceneData, PlayerTurnData {
    override val sceneType: String = "CALC_POINTS"
}
