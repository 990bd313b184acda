/*
 * Fills a saved table with every part, encodes it through CardCodec and writes it as text with the
 * engine's Json. It then reads the text back and decodes it. The substring checks pin the wire
 * shape: the scene data's type tag, each card on the table written as its index, and the start
 * time written both as epoch milliseconds and as ISO text.
 */
package app.mapper

import app.config.PointItem
import app.party.Party
import app.party.PreviousParty
import app.sceneinfo.SceneInfo
import app.scene2.TradeScene
import app.table.GameInfo
import app.table2.CardOnTable
import cards.Bribe
import cards.CardDeck
import cards2.GameCard.Rank
import cards2.Suit
import engine.card
import engine.table
import fennelio.json.createJson
import fennelio.table.FennelioTableDto
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A saved table goes out through CardCodec and the engine's Json and comes back unchanged. */
class CardCodecTest {
    @Test
    fun tableRoundTripThroughTheWire() {
        val base = table(Suit.HEART, listOf("p2" to card(Suit.HEART, Rank.ACE)))
        // A fixed instant and tag make the encoded startFromTime predictable, so the text check
        // below can match it exactly.
        val turn = base.players[0].state.copy(startFromTime = Instant.parse("2026-01-02T03:04:05Z"), tag = "turn")
        // Player i gets the king of the suit at index i in Suit.values(), so each hand differs and
        // a swap between players would show.
        val hands = base.players.mapIndexed { i, p ->
            p.copy(cards = listOf(card(Suit.values()[i], Rank.KING)), state = if (i == 0) turn else p.state)
        }
        val bribe = Bribe(listOf(CardOnTable("p1", 0, card(Suit.CLUB, Rank.ACE))))
        val deck = CardDeck(mutableListOf(card(Suit.SPADE, Rank.ACE)), card(Suit.HEART, Rank.DAME), card(Suit.DIAMOND, Rank.ACE))
        val saved = base.copy(
            players = hands,
            sceneInfo = SceneInfo("TRADE", previousSceneId = "PREVIEW",
                sceneData = TradeScene(hands.associate { it.playerId to it.cards }, deck.trumpCard, deck.cards, "p1")),
            bribes = listOf(bribe),
            cardDeck = deck,
            gameInfo = GameInfo(2, Party(3, 1, Suit.HEART),
                PreviousParty(listOf(bribe), deck, listOf(PointItem(listOf(hands[0].userInfo), 120)))),
        )

        val json = createJson(emptyList())
        val text = json.encodeToString(FennelioTableDto.serializer(), CardCodec.encode(saved))
        // The failure message is the whole encoded text, so a failed check shows the wire form
        // that was actually produced.
        assertTrue(text, text.contains(""""sceneData":{"type":"TRADE""""))
        assertTrue(text, text.contains(""""cardsOnTable":[{"position":0,"playerId":"p2","card":${card(Suit.HEART, Rank.ACE).index}}]"""))
        assertTrue(text, text.contains(""""startFromTime":1767323045000,"startFrom":"2026-01-02T03:04:05Z""""))
        // Any field that the codec drops or changes breaks equality with saved.
        assertEquals(saved, CardCodec.decode(json.decodeFromString(FennelioTableDto.serializer(), text)))
    }
}
