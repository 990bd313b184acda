/*
 * Serializable scene payload holding player turn ids, several lists of winner ids, a maximum point
 * value and a list of point cells.
 */
package com.fennelio.logic.data.models.serializable.scenes

import com.fennelio.logic.data.models.scenes.PlayerTurnSupport
import com.fennelio.logic.data.models.serializable.player.points.PointsCellDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CALC_POINTS is its serial name for polymorphic encoding; gameWinners is the only nullable field.
 */
@Serializable
@SerialName("CALC_POINTS")
data class CalcPointsSceneDto(
    override val playerTurnIds: List<String>,
    val earnedBiggestPointPlayerId: String,
    val partyWinners: List<String>,
    val gameWinners: List<String>?,
    val partyMaxPoint: Int,
    val points: List<PointsCellDto>
) : ClientSceneDataDto, PlayerTurnSupport
