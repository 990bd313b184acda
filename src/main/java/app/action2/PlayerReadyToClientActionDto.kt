/*
 * Ready action sent to clients naming the ready player, tagged "ready".
 */
package app.action2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("ready")
data class PlayerReadyToClientActionDto(val playerId: String) : ToClientActionDto() {
    companion object
}
