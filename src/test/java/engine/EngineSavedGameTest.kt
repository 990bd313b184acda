/*
 * Two engine-host tests: one saves a game and restores it into a second engine, the other ends a
 * game through playerExit. The save test waits for p1's trade turn and sends the host to the
 * background. It keeps the last persistent event and p1's hand, destroys e1, then creates e2 from
 * the saved state and expects the same scene and hand. The exit test only watches the lifecycle
 * stream until it reports FINISHED.
 */
package engine

import app.config.GameLifecycleState
import app.dto.GameLifecycleViewModelDto
import app.dto.PersistentTableStateDto
import app.dto.PlayerHandViewModelDto
import org.junit.Assert.assertTrue
import org.junit.Test

/** The saved game: the host keeps what observePersistentEvents sends and restores it; playerExit. */
class EngineSavedGameTest {
    @Test
    fun aGameSavedInTheBackgroundIsRestored() = EngineHost().use { host ->
        // Saved on the seat's own turn, where the game waits for it (a minute), so both games hold the same hand.
        host.call("onCreateEngine", engineConfigJson(timeoutTimeMillis = 60_000))
        listOf("observePersistentEvents", "observeScene").forEach { host.subscribe(it) }
        host.subscribe("observePlayerHandById", "p1")
        host.subscribe("observePlayerTurnById", "p1")
        assertTrue(host.await { "TRADE" in host.texts("observeScene") })
        host.call("setSceneActiveState", true)
        // The lastOrNull()?.let … == true form turns a missing turn event into false, so await
        // keeps polling instead of failing.
        assertTrue(host.await { host.texts("observePlayerTurnById").lastOrNull()?.let { "TRADE" in it && "IN_PROGRESS" in it } == true })
        // The persistent event awaited next is only expected after this switch to the background.
        host.call("foreground", false)
        assertTrue(host.await { host.texts("observePersistentEvents").isNotEmpty() })
        val saved = host.last("observePersistentEvents", PersistentTableStateDto.serializer())!!
        val hand = host.last("observePlayerHandById", PlayerHandViewModelDto.serializer())!!.cards
        host.call("onDestroyEngine", "e1")
        host.events.clear()

        host.call("onCreateEngine", engineConfigJson(id = "e2", savedStateJson = saved.state, timeoutTimeMillis = 60_000))
        host.subscribe("observeScene")
        host.subscribe("observePlayerHandById", "p1")
        assertTrue(host.await { host.texts("observeScene").lastOrNull() == saved.sceneId })
        assertTrue(host.await { host.last("observePlayerHandById", PlayerHandViewModelDto.serializer())?.cards == hand })
    }

    @Test
    fun playerExitFinishesTheGame() = EngineHost().use { host ->
        host.call("onCreateEngine", engineConfigJson())
        host.subscribe("observeGameLifecycle")
        host.call("playerExit")
        assertTrue(host.await { host.last("observeGameLifecycle", GameLifecycleViewModelDto.serializer())?.state == GameLifecycleState.FINISHED })
    }
}
