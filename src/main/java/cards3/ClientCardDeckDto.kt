/*
 * Same fields as CardDeckDto except that it carries only amountOfCards, so the card values
 * themselves are not serialized.
 */
package cards3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.cards.ClientCardDeckDto")
data class ClientCardDeckDto(
    val amountOfCards: Int,
    val trumpCard: Int,
    val frezaCard: Int? = null
) {
    companion object
}
