/*
 * Carries one player's ready signal from a client, serialized under the type name "ready".
 */
package app.action2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("ready")
data class PlayerReadyFromClientActionDto(override val playerId: String) : FromClientActionDto() {
    companion object
}
