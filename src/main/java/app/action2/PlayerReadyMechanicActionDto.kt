/*
 * Mechanic-side ready action carrying whose turn is current, tagged "ready".
 */
package app.action2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("ready")
data class PlayerReadyMechanicActionDto(val currentTurnPlayerId: String) : MechanicActionDto() {
    companion object
}
