package fennelio.table

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import partydto.PartyDto

/**
 * Game number and party, as a client sees them.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.ClientGameInfoDto")
data class ClientGameInfoDto(
    val gameNumber: Int,
    val party: PartyDto
)
