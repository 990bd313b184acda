/*
 * Statistics event for a played party with three optional outcome flags, each defaulting to null
 * when not supplied.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("partyPlayed")
data class PartyPlayedStatEventDto(
    val committed: Boolean? = null,
    val win: Boolean? = null,
    val playerWin: Boolean? = null
) : StatisticsEventDto()
