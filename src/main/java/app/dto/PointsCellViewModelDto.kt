/*
 * Serializable view model for one points cell, holding per-player points plus optional totals,
 * badges and a byte count.
 */
package app.dto

import app.player.view.BadgeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PointsCellViewModelDto")
data class PointsCellViewModelDto(
    val points: List<PlayerPointsViewModelDto>,
    val beforeEarnedPoints: Int? = null,
    val badges: List<BadgeType>? = null,
    val countOfBytes: Int? = null,
    val finalPartyPoints: Int? = null,
    val finalGamePoints: Int? = null,
) {
    companion object {

    }
}
