/*
 * Tests the wire form of DTOs through the kotlinx.serialization Json that createJson builds and
 * through the Json that the engine's Kodein module provides. Each encode is checked either against
 * fixed text or by decoding it back to an equal value. The last test maps a client trade scene to
 * a server scene and checks each seat's cards.
 */
package engine

import app.action.PlayersCardsProvider
import app.action2.MechanicActionDto
import app.action2.PlayerReadyMechanicActionDto
import app.buffer.BufferedAction
import app.engine.modules.ServiceModules
import kotlinx.serialization.PolymorphicSerializer
import loggers.LoggerFactory
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import app.action2.TrumpMechanicActionDto
import app.scene2.TradeClientScene
import app.scene2.TradeScene
import cards2.GameCard.Rank
import cards2.Suit
import fennelio.json.createJson
import game.dto.PreviewSceneDto
import kotlinx.serialization.json.Json
import model.PlayerIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import scene.SceneInfoDto
import scene.mapping.mapFormClientData

/** One action and one scene through the engine's Json, with their wire names. */
class WireDtoTest {
    private val json: Json = createJson(emptyList())

    @Test
    fun mechanicActionKeepsItsWireName() {
        // Encoding through the base MechanicActionDto serializer makes the Json write the
        // polymorphic "type" field, which the test expects to be "trump", with the suit written by
        // its enum name.
        val text = json.encodeToString(MechanicActionDto.serializer(), TrumpMechanicActionDto(Suit.HEART))
        assertEquals("""{"type":"trump","suit":"HEART"}""", text)
        assertEquals(TrumpMechanicActionDto(Suit.HEART), json.decodeFromString(MechanicActionDto.serializer(), text))
    }

    @Test
    fun sceneRoundTrip() {
        // The scene name is "PREVIEW", and sceneData holds one turn player, two numbers and "p2".
        val scene = SceneInfoDto("PREVIEW", sceneData = PreviewSceneDto(listOf("p1"), listOf(5, 18), "p2"))
        val text = json.encodeToString(SceneInfoDto.serializer(), scene)
        // The test checks only a fragment, in which sceneData leads with its own "type"; the full
        // text is passed as the message so a failure shows it.
        assertTrue(text, text.contains(""""sceneData":{"type":"PREVIEW","playerTurnIds":["p1"]"""))
        assertEquals(scene, json.decodeFromString(SceneInfoDto.serializer(), text))
    }

    @Test
    fun theEnginesJsonEncodesABufferedAction() {
        // The Json is taken from a DI container that imports the engine factory module, so the
        // test covers the polymorphic registrations of that module's Json rather than of
        // createJson.
        val engineJson = DI { import(ServiceModules.engineFactoryModule(LoggerFactory())) }.direct.instance<Json>()
        // PolymorphicSerializer needs PlayerReadyMechanicActionDto registered as a BufferedAction
        // subclass in this Json's serializers module; if it is not, kotlinx.serialization throws.
        val text = engineJson.encodeToString(PolymorphicSerializer(BufferedAction::class), PlayerReadyMechanicActionDto("p1"))
        assertEquals(PlayerReadyMechanicActionDto("p1"), engineJson.decodeFromString(PolymorphicSerializer(BufferedAction::class), text))
    }

    @Test
    fun aServerTradeSceneGivesTheOtherSeatsStubsBesideTheirDealtCards() {
        // The table's seats hold dealt cards and no stub yet, as a debug game's do.
        val dealt = listOf(card(Suit.HEART, Rank.ACE), card(Suit.SPADE, Rank.TEN))
        // Both seats are given the same two dealt cards, and "p1" is passed as the provider's own
        // player.
        val provider = PlayersCardsProvider("p1") { mapOf(PlayerIndex("p1", 0) to dealt, PlayerIndex("p2", 1) to dealt) }
        // The client scene gives "p2" a count of 2, which is the number of stub cards the test
        // expects for p2.
        val trade = TradeClientScene(dealt, mapOf("p2" to 2), card(Suit.CLUB, Rank.NINE), 3, "p2").mapFormClientData(provider) as TradeScene
        assertEquals(dealt, trade.playersCards["p1"])
        // p2's real dealt cards are not expected in the result, only two cards that are all stubs.
        assertTrue(trade.playersCards.getValue("p2").let { it.size == 2 && it.all { card -> card.isStub } })
    }
}
