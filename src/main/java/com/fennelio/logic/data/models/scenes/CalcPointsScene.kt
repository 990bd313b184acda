/*
 * Holds the outcome of a party for client display: point cells, party winners, top score, and game
 * winners when they are not null.
 */
package com.fennelio.logic.data.models.scenes

import androidx.annotation.Keep
import com.fennelio.logic.data.models.player.points.PointsCell

/**
 * Класс, описывающий расчёт результаты партии
 */
@Keep
data class CalcPointsScene(
    override val playerTurnIds: List<String>,
    val earnedBiggestPointPlayerId: String,
    val partyWinners: List<String>,
    val gameWinners: List<String>? = null,
    val partyMaxPoint: Int,
    val points: List<PointsCell>,
) : FennelioScene(), ClientSceneData, PlayerTurnSupport {

    /**
     * Constant key naming this scene kind for every instance.
     */
    override val sceneId: String
        get() = "CALC_POINTS"

}
