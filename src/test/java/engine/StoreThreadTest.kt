package engine

import app.action3.ReleaseBufferAction
import app.config.GameLifecycleState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** With a background dispatcher of its own, as in production, the store still runs on its one thread. */
class StoreThreadTest {
    @Test
    fun aBotGameWithABackgroundDispatcherDispatchesEveryActionOnTheStoreThread() {
        val game = StoreGame(background = Dispatchers.Default)
        game.start()
        assertTrue(game.await { it.lifecycleState == GameLifecycleState.FINISHED })
        // The buffer's release (the trump waits in it) comes back to the store thread too.
        assertTrue(game.actions.any { it is ReleaseBufferAction })
        assertEquals(emptyList<Any>(), game.offMain.map { it::class.simpleName })
    }
}
