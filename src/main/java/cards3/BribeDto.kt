/*
 * Serializable holder for one bribe, a list of CardOnTableDto entries, encoded under a fixed
 * serial name rather than its Kotlin package.
 */
package cards3

import game.bribes.CardOnTableDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.cards.BribeDto")
data class BribeDto(
    val cards: List<CardOnTableDto>,
) {
    companion object
}
