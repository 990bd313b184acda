/*
 * Groups a list of PlayerPointsCellDto entries with a ByteState, serialized together under a fixed
 * SerialName.
 */
package app.points

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import player.state.ByteState

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.points.PointsCellDto")
data class PointsCellDto(
    val playersPoints: List<PlayerPointsCellDto>,
    val byteState: ByteState
)
