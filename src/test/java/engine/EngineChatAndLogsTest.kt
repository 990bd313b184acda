/*
 * Drives the engine's chat and logs through EngineHost. A message sent with sendMessage must
 * appear on the observeNewMessage stream and in the getMessages text. DEBUG logs must reach
 * observeLogs while the host's release mode is on, and stop once setEnvironment(false) turns it
 * off.
 */
package engine

import logger.outputs.LoggerOutputDataDto
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat methods and streams, and the log stream, as the host uses them. */
class EngineChatAndLogsTest {
    @Test
    fun aMessageSentReachesTheChat() = EngineHost().use { host ->
        host.call("onCreateEngine", engineConfigJson())
        host.subscribe("observeNewMessage")
        host.call("sendMessage", "hello")
        assertTrue(host.await { host.texts("observeNewMessage").any { "hello" in it } })
        assertTrue("hello" in host.call("getMessages") as String)
    }

    @Test
    fun logsReachTheHostInReleaseModeOnly() = EngineHost().use { host ->
        val logs = { host.texts("observeLogs").map { hostJson.decodeFromString(LoggerOutputDataDto.serializer(), it) } }
        host.subscribe("observeLogs", "[\"DEBUG\"]")
        host.call("getConfig")
        assertTrue(host.await { logs().any { it.tag == "plugin" && "getConfig" in it.message!! } })
        // Turns off the release mode that the host's init turned on.
        host.call("setEnvironment", false)
        host.call("getClientConfig")
        // A fixed wait: a missing log cannot be awaited, so the test waits a while and then checks
        // it never came.
        Thread.sleep(200)
        assertFalse(logs().any { "getClientConfig" in it.message!! })
    }
}
