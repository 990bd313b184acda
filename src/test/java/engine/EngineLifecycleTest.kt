package engine

import app.config.GameLifecycleState
import app.dto.ErrorStateDto
import app.dto.GameLifecycleViewModelDto
import config.dto.ErrorDetailDto
import game.reason.GameErrorReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The host creates an engine, calls it and destroys it, through GameEngine.createController. */
class EngineLifecycleTest {
    @Test
    fun createCallAndDestroyAnEngine() = EngineHost().use { host ->
        assertNull(host.call("onCreateEngine", engineConfigJson()))
        assertEquals(null, host.subscribe("observeGameLifecycle"))
        assertTrue(host.await { host.texts("observeGameLifecycle").isNotEmpty() })
        assertTrue(host.call("getPlayers") is String)
        assertNull(host.call("onDestroyEngine", "e1"))
        // A destroyed engine is detached: its subscriptions answer with an empty success.
        assertNull(host.subscribe("observeScene"))
        assertTrue(host.call("onDestroyEngine", "unknown") is ErrorDetailDto)
    }

    @Test
    fun anUnknownMethodIsNotImplemented() = EngineHost().use { host ->
        assertEquals(NotImplemented, host.call("noSuchMethod"))
        host.call("onCreateEngine", engineConfigJson())
        assertEquals(NotImplemented, host.call("noSuchMethod"))
    }

    @Test
    fun anErrorIsShownThenCleared() = EngineHost().use { host ->
        host.call("onCreateEngine", engineConfigJson())
        listOf("observeError", "observeGameLifecycle").forEach { host.subscribe(it) }
        val lifecycle = { host.last("observeGameLifecycle", GameLifecycleViewModelDto.serializer())?.state }
        host.call("error", hostJson.encodeToString(ErrorStateDto.serializer(), ErrorStateDto(reason = GameErrorReason("lost"), message = "lost")))
        assertTrue(host.await { host.values("observeError").lastOrNull() != null && lifecycle() == GameLifecycleState.FINISHED })
        // A null error clears the current one, and the game is no longer finished by it.
        host.call("error", null)
        assertTrue(host.await { host.values("observeError").lastOrNull() == null && lifecycle() != GameLifecycleState.FINISHED })
    }
}
