/*
 * Serializable record of a party's number, bribe count and optional trump suit, which defaults to
 * null.
 */
package partydto

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.party.PartyDto")
data class PartyDto constructor(
    val partyNumber: Int,
    val numberOfBribe: Int,
    val trump: Suit? = null
) {

    companion object {}
}
