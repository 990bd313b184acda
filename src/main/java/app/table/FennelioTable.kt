/*
 * Describes one table's game state: players, scene, cards in play, bribes, an optional deck and
 * game info. The factory starts a table in the WAITING scene with no deck and an empty game, and
 * derived properties read the clock and the party.
 */
package app.table

import app.sceneinfo.SceneInfo
import cards.Bribe
import cards.CardDeck
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer
import errors.CombinationNotFoundException
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.table2.CardOnTable
import kotlin.time.Duration

data class FennelioTable(

    val id: String,

    val version: String,

    val createdAt: Instant,

    val config: GameConfig,

    val players: List<FennelioPlayer>,

    val sceneInfo: SceneInfo,

    val cardsOnTable: List<CardOnTable>,

    val bribes: List<Bribe>,

    val cardDeck: CardDeck?,

    val gameInfo: GameInfo

) {


    /**
     * Elapsed time since createdAt, recomputed from the system clock on every read.
     */
    val creationTimeMillis: Duration
        get() = Clock.System.now() - createdAt


    // Trump of the current party, else the suit of the deck's trump card
    val trumpSuit: Suit?
        get() = gameInfo.party.trump ?: cardDeck?.trumpCard?.suit


    /**
     * Throws CombinationNotFoundException when no deck is set, as in a freshly created table.
     */
    fun requireCardDeck(): CardDeck {
        return cardDeck ?: throw CombinationNotFoundException("Card deck can't be null")
    }


    fun hasCardDeck(): Boolean {
        return cardDeck != null
    }



    companion object FACTORY {

        fun create(
            id: String,
            version: String,
            config: GameConfig,
            players: List<FennelioPlayer>
        ): FennelioTable {

            // The timestamp is taken here, so creationTimeMillis starts near zero.
            return FennelioTable(
                id = id,
                version = version,
                createdAt = Clock.System.now(),
                config = config,
                players = players,
                sceneInfo = SceneInfo("WAITING"),
                cardsOnTable = emptyList(),
                bribes = emptyList(),
                cardDeck = null,
                gameInfo = GameInfo.create()
            )
        }
    }
}
