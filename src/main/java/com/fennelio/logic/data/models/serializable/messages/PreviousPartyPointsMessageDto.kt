/*
 * Carries the previous party's point entries as a MessageDto subtype, tagged POINTS when encoded.
 */
package com.fennelio.logic.data.models.serializable.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("POINTS")
data class PreviousPartyPointsMessageDto(
    val points: List<PointItemDto>
) : MessageDto()
