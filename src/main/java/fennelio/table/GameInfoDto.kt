/*
 * Serializable record of the game number and current and previous party.
 */
package fennelio.table

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import partydto.PartyDto
import partydto.PreviousPartyDto

/**
 * Only previousParty may be absent when decoding.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.GameInfoDto")
data class GameInfoDto(
    val gameNumber: Int,
    val party: PartyDto,
    val previousParty: PreviousPartyDto? = null,
)
