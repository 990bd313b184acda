package com.fennelio.logic.data.models.table

import com.fennelio.logic.data.models.player.ClientFennelioPlayer
import com.fennelio.logic.data.models.table.bribes.CardOnTheTable
import com.fennelio.logic.data.models.table.cards.Bribe
import com.fennelio.logic.data.models.table.cards.ClientCardDeck
import com.fennelio.logic.data.models.table.config.Config
import com.fennelio.logic.data.models.table.party.Party
import com.fennelio.logic.data.models.table.scene.ClientSceneInfo
import com.soywiz.klock.DateTime

/**
 * Client-side counterpart of FennelioTable without previousParty or defaults, so every field must
 * be supplied; cardDeck may be null.
 */
data class ClientFennelioTable(
    val id: String,
    val creationDate: DateTime,
    val config: Config,
    val players: List<ClientFennelioPlayer>,
    val party: Party,
    val sceneInfo: ClientSceneInfo,
    val cardsOnTable: List<CardOnTheTable>,
    val bribes: List<Bribe>,
    val cardDeck: ClientCardDeck?,
)
