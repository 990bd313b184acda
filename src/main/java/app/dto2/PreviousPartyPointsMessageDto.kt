/*
 * Message variant tagged POINTS, carrying a party number and point items that group users under
 * one score each.
 */
package app.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("POINTS")
data class PreviousPartyPointsMessageDto(
    override val id: String,
    override val createdAt: String,
    val partyNumber: Int,
    val points: List<PointItemDto>
) : MessageDto()
