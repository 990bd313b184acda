/*
 * Statistics event for a played game; the win outcome may be absent.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gamePlayed")
data class GamePlayedStatEventDto(
    val win: Boolean? = null
) : StatisticsEventDto()
