/*
 * Serializable scene payload tagged CALC_POINTS that carries the turn order and scoring results.
 * gameWinners defaults to null, so it may be left out when the object is built.
 */
package game.dto

import app.points.PointsCellDto
import app.scene2.PlayerTurnData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CALC_POINTS")
data class CalcPointsSceneDataDto(
    override val playerTurnIds: List<String>,
    val earnedBiggestPointPlayerId: String,
    val partyWinners: List<String>,
    val gameWinners: List<String>? = null,
    val partyMaxPoint: Int,
    val points: List<PointsCellDto>
) : SceneDto(), PlayerTurnData
