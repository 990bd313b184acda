package app.dto

import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Информация с количеством баллов игрока
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PlayerPointsViewModelDto")
data class PlayerPointsViewModelDto(
    val userInfo: GameUserInfoDto,
    /**
     * Заработанные баллы
     */
    val partyEarnedPoints: PointClauseDto,
    /**
     * ШТРАФЫ и БОНУСЫ.
     */
    val partyBonusesOrFinesPoints: PointClauseDto? = null,
    val rejectedPoints: PointClauseDto? = null
)
