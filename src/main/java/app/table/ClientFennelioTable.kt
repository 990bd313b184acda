package app.table

import cards.Bribe
import cards.ClientCardDeck
import config.GameConfig
import fennelio.game.ClientFennelioPlayer
import app.sceneinfo.ClientSceneInfo
import kotlinx.datetime.Instant
import app.table2.CardOnTable

/**
 * Client counterpart of FennelioTable. createdAt is named creationDate here, and gameInfo carries
 * no previousParty.
 */
data class ClientFennelioTable(
    val id: String,
    val version: String,
    val creationDate: Instant,
    val config: GameConfig,
    val players: List<ClientFennelioPlayer>,
    val sceneInfo: ClientSceneInfo,
    val cardsOnTable: List<CardOnTable>,
    val bribes: List<Bribe>,
    val cardDeck: ClientCardDeck?,
    val gameInfo: ClientGameInfo
)
