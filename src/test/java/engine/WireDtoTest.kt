package engine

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
import cards2.Suit
import fennelio.json.createJson
import game.dto.PreviewSceneDto
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import scene.SceneInfoDto

/** One action and one scene through the engine's Json, with their wire names. */
class WireDtoTest {
    private val json: Json = createJson(emptyList())

    @Test
    fun mechanicActionKeepsItsWireName() {
        val text = json.encodeToString(MechanicActionDto.serializer(), TrumpMechanicActionDto(Suit.HEART))
        assertEquals("""{"type":"trump","suit":"HEART"}""", text)
        assertEquals(TrumpMechanicActionDto(Suit.HEART), json.decodeFromString(MechanicActionDto.serializer(), text))
    }

    @Test
    fun sceneRoundTrip() {
        val scene = SceneInfoDto("PREVIEW", sceneData = PreviewSceneDto(listOf("p1"), listOf(5, 18), "p2"))
        val text = json.encodeToString(SceneInfoDto.serializer(), scene)
        assertTrue(text, text.contains(""""sceneData":{"type":"PREVIEW","playerTurnIds":["p1"]"""))
        assertEquals(scene, json.decodeFromString(SceneInfoDto.serializer(), text))
    }

    @Test
    fun theEnginesJsonEncodesABufferedAction() {
        val engineJson = DI { import(ServiceModules.engineFactoryModule(LoggerFactory())) }.direct.instance<Json>()
        val text = engineJson.encodeToString(PolymorphicSerializer(BufferedAction::class), PlayerReadyMechanicActionDto("p1"))
        assertEquals(PlayerReadyMechanicActionDto("p1"), engineJson.decodeFromString(PolymorphicSerializer(BufferedAction::class), text))
    }
}
