/*
 * Serializable points view that pairs a party points clause with its cells; neither field has a
 * default, so both must be present to decode.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PointsContentViewModelDto")
data class PointsContentViewModelDto(
    val partyPoints: PointClauseDto,
    val cells: List<PointsCellViewModelDto>
) {
    companion object {

    }
}
