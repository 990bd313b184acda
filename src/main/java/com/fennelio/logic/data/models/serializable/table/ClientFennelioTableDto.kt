/*
 * Holds a serializable snapshot of one table's state for a client, nesting config, player, party,
 * scene and card DTOs under a single string id and a creation time in milliseconds.
 */
package com.fennelio.logic.data.models.serializable.table

import com.fennelio.logic.data.models.serializable.player.ClientFennelioPlayerDto
import com.fennelio.logic.data.models.serializable.table.bribes.CardOnTheTableDto
import com.fennelio.logic.data.models.serializable.table.cards.BribeDto
import com.fennelio.logic.data.models.serializable.table.cards.ClientCardDeckDto
import com.fennelio.logic.data.models.serializable.table.config.ConfigDto
import com.fennelio.logic.data.models.serializable.table.party.PartyDto
import com.fennelio.logic.data.models.serializable.table.scene.ClientSceneInfoDto

import kotlinx.serialization.Serializable

/**
 * The serializer requires every property except cardDeck, whose null default lets input without
 * that key still decode.
 */
@Serializable
data class ClientFennelioTableDto(
    val id: String,
    val creationDateMillis: Long,
    val config: ConfigDto,
    val players: List<ClientFennelioPlayerDto>,
    val party: PartyDto,
    val sceneInfo: ClientSceneInfoDto,
    val cardsOnTable: List<CardOnTheTableDto>,
    val bribes: List<BribeDto>,
    val cardDeck: ClientCardDeckDto? = null,
)
