/*
 * Holds one table's full state; defaults let a new table be built from only id, creation date,
 * config and players, starting in the WAITING scene with no deck. currentTrump uses party.trump
 * when set and otherwise reads the deck through requireCardDeck, so it throws
 * IllegalStateException when neither a trump nor a deck exists.
 */
package com.fennelio.logic.data.models.table

import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.table.bribes.CardOnTheTable
import com.fennelio.logic.data.models.table.cards.Bribe
import com.fennelio.logic.data.models.table.cards.CardDeck
import com.fennelio.logic.data.models.table.config.Config
import com.fennelio.logic.data.models.table.party.Party
import com.fennelio.logic.data.models.table.party.PreviousParty
import com.fennelio.logic.data.models.table.scene.SceneInfo
import com.zenvevan.data.models.table.cards.Suit
import com.soywiz.klock.DateTime

data class FennelioTable(
    val id: String,
    val creationDate: DateTime,
    val config: Config,
    val players: List<FennelioPlayer>,
    val party: Party = Party(),
    val previousParty: PreviousParty? = null,
    val sceneInfo: SceneInfo = SceneInfo("WAITING"),
    val cardsOnTable: List<CardOnTheTable> = listOf(),
    val bribes: List<Bribe> = listOf(),
    val cardDeck: CardDeck? = null
) {
    // Falls back to the deck's trump card when the party has no trump chosen yet
    val currentTrump: Suit get() = party.trump ?: requireCardDeck.trumpCard.suit
    /**
     * Throws rather than returning null; check isCardDeckExist first to avoid the exception.
     */
    val requireCardDeck: CardDeck get() = cardDeck ?: throw IllegalStateException("Card deck can't be null")
    fun isCardDeckExist(): Boolean = cardDeck != null
}
