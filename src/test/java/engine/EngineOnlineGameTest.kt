/*
 * Plays the client side of an online game. After creating a SERVER-type engine, the host sends a
 * StartGameToClientActionDto through mechanicAction and waits until the lifecycle shows CREATED.
 * It then checks that a chat message from the seat comes out on the observeFromClientAction
 * stream.
 */
package engine

import app.action2.StartGameToClientActionDto
import app.action2.ToClientActionDto
import app.config.GameLifecycleState
import app.dto.GameLifecycleViewModelDto
import app.mapper.toGameSettingsDto
import app.player.dto.GameUserInfoDto
import game.GameType
import org.junit.Assert.assertTrue
import org.junit.Test

/** An online (SERVER) game: the host feeds the server's actions to mechanicAction and sends the seat's on. */
class EngineOnlineGameTest {
    @Test
    fun theServersActionsDriveTheGameAndTheSeatsGoOut() = EngineHost().use { host ->
        host.call("onCreateEngine", engineConfigJson(type = GameType.SERVER))
        listOf("observeGameLifecycle", "observeFromClientAction").forEach { host.subscribe(it) }
        // The start action carries the game settings from the fixture config and the four users p1
        // to p4.
        val start = StartGameToClientActionDto("r1", config().toGameSettingsDto(), "1", "p4", (1..4).map { GameUserInfoDto("p$it", "P$it") })
        // Encoded with the ToClientActionDto serializer, the same one the engine reads with.
        host.call("mechanicAction", hostJson.encodeToString(ToClientActionDto.serializer(), start))
        assertTrue(host.await { host.last("observeGameLifecycle", GameLifecycleViewModelDto.serializer())?.state == GameLifecycleState.CREATED })
        host.call("sendMessage", "hi")
        // The message must leave the engine as an outgoing client action.
        assertTrue(host.await { host.texts("observeFromClientAction").any { "hi" in it } })
    }
}
