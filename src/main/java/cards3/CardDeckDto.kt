/*
 * Serializable deck state with card values as Ints, one trumpCard, and an optional frezaCard that
 * is omitted as null by default.
 */
package cards3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.cards.CardDeckDto")
data class CardDeckDto(
    val cards: List<Int>,
    val trumpCard: Int,
    val frezaCard: Int? = null
) {
    companion object
}
