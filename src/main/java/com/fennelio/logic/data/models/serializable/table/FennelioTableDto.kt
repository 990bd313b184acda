/*
 * Holds a serializable snapshot of one table: its id and creation time, configuration, players,
 * current and optional previous party, scene info, cards on the table, bribes and an optional card
 * deck. kotlinx.serialization generates the serializer, and because previousParty and cardDeck
 * default to null, input without them still decodes.
 */
package com.fennelio.logic.data.models.serializable.table

import com.fennelio.logic.data.models.serializable.player.FennelioPlayerDto
import com.fennelio.logic.data.models.serializable.table.bribes.CardOnTheTableDto
import com.fennelio.logic.data.models.serializable.table.cards.BribeDto
import com.fennelio.logic.data.models.serializable.table.cards.CardDeckDto
import com.fennelio.logic.data.models.serializable.table.config.ConfigDto
import com.fennelio.logic.data.models.serializable.table.party.PartyDto
import com.fennelio.logic.data.models.serializable.table.party.PreviousPartyDto
import com.fennelio.logic.data.models.serializable.table.scene.SceneInfoDto
import kotlinx.serialization.Serializable

/**
 * Every property without a default is required when decoding, so input missing one of them fails.
 */
@Serializable
data class FennelioTableDto(
    val id: String,
    val creationDateMillis: Long,
    val config: ConfigDto,
    val players: List<FennelioPlayerDto>,
    val party: PartyDto,
    val previousParty: PreviousPartyDto? = null,
    val sceneInfo: SceneInfoDto,
    val cardsOnTable: List<CardOnTheTableDto>,
    val bribes: List<BribeDto>,
    val cardDeck: CardDeckDto? = null,
)
