/*
 * Serializable holder of a party's bribes, card deck and point items, encoded under a fixed serial
 * name rather than the package path.
 */
package partydto

import app.dto2.PointItemDto
import cards3.BribeDto
import cards3.CardDeckDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.party.PreviousPartyDto")
data class PreviousPartyDto constructor(
    val bribes: List<BribeDto>,
    val cardDeck: CardDeckDto,
    val points: List<PointItemDto>
) {

    companion object {}
}
