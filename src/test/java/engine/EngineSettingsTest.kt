/*
 * Drives the engine through host method names. Two switches must move their boolean streams from
 * false to true. getConfig, getClientConfig and updateConfig must read back, as JSON, the values
 * the engine was created with and then updated to.
 */
package engine

import app.dto.ClientConfigDto
import app.dto.UpdateConfigModelDto
import cards2.Suit
import config.dto.BooleanEvent
import game.GameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rules.Rules
import rules.RulesSetType
import x5.ConfigDto

/** The settings switches and the config methods, as the host calls them. */
class EngineSettingsTest {
    @Test
    fun switchesReachTheirStreams() = EngineHost().use { host ->
        host.call("onCreateEngine", engineConfigJson())
        val switches = mapOf("switchChat" to "observeChatOpened", "switchSettings" to "observeSettingsOpened")
        switches.values.forEach { host.subscribe(it) }
        switches.forEach { (method, path) ->
            assertTrue(host.await { host.values(path).lastOrNull() == BooleanEvent(false) })
            host.call(method, true)
            // The stream path is the failure message, which names the switch that broke.
            assertTrue(path, host.await { host.values(path).lastOrNull() == BooleanEvent(true) })
        }
    }

    @Test
    fun configsAreReadAndUpdated() = EngineHost().use { host ->
        host.call("onCreateEngine", engineConfigJson(rules = Rules.moscow(), rulesSetType = RulesSetType.fennelioMoscow))
        val config = hostJson.decodeFromString(ConfigDto.serializer(), host.call("getConfig") as String)
        assertEquals(5_000, config.timeoutTime)
        // Every rules set reads back under its own name.
        assertEquals("fennelioMoscow", config.rulesSetType)
        // This is a lambda, so every poll in await decodes a fresh getClientConfig reply rather
        // than one stale copy.
        val clientConfig = { hostJson.decodeFromString(ClientConfigDto.serializer(), host.call("getClientConfig") as String) }
        assertEquals(GameType.SINGLE, clientConfig().gameType)
        val update = UpdateConfigModelDto(clientConfig = ClientConfigDto(true, GameType.SINGLE, listOf(Suit.CLUB)))
        host.call("updateConfig", hostJson.encodeToString(UpdateConfigModelDto.serializer(), update))
        // updateConfig is checked only by polling until the read-back client config equals the one
        // sent.
        assertTrue(host.await { clientConfig() == update.clientConfig })
    }
}
