package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed: its subclasses are GamePlayedStatEventDto and PartyPlayedStatEventDto.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.StatisticsEventDto")
sealed class StatisticsEventDto
