/*
 * Serializable snapshot of a table that nests players, scene, cards on table, bribes, an optional
 * deck and game info.
 */
package fennelio.table

import clientdto.FennelioPlayerDto
import cards3.BribeDto
import cards3.CardDeckDto
import x5.ConfigDto
import game.bribes.CardOnTableDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import scene.SceneInfoDto

/**
 * The SerialName fixes the type name used in polymorphic output; only cardDeck may be absent when
 * decoding.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.FennelioTableDto")
data class FennelioTableDto (
    val id: String,
    val version: String,
    val createdAt: String,
    val config: ConfigDto,
    val players: List<FennelioPlayerDto>,
    val sceneInfo: SceneInfoDto,
    val cardsOnTable: List<CardOnTableDto>,
    val bribes: List<BribeDto>,
    val cardDeck: CardDeckDto? = null,
    val gameInfo: GameInfoDto,
)
