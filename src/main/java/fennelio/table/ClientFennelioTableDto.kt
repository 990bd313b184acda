package fennelio.table

import x5.ConfigDto
import cards3.BribeDto
import cards3.ClientCardDeckDto
import clientdto.ClientFennelioPlayerDto
import game.bribes.CardOnTableDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import scene.ClientSceneInfoDto

/**
 * The table as a client sees it; cardDeck is the only optional field.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.ClientFennelioTableDto")
data class ClientFennelioTableDto(
    val id: String,
    val version: String,
    val creationDateMillis: Long,
    val config: ConfigDto,
    val players: List<ClientFennelioPlayerDto>,
    val sceneInfo: ClientSceneInfoDto,
    val cardsOnTable: List<CardOnTableDto>,
    val bribes: List<BribeDto>,
    val cardDeck: ClientCardDeckDto? = null,
    val gameInfo: ClientGameInfoDto
)
