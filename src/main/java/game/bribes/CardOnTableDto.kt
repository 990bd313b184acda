/*
 * Serializable record of one card on the table, with its position, the player's id and an integer
 * card value.
 */
package game.bribes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.bribes.CardOnTableDto")
data class CardOnTableDto(val position: Int,
                          val playerId: String,
                          val card: Int) {
    companion object
}
