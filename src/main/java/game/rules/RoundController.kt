package game.rules

import events.StatEvent
import kotlinx.coroutines.flow.Flow

/**
 * Emits stat events through events(); endRound and endGame suspend, so call them from a coroutine.
 */
interface RoundController {

    fun events(): Flow<StatEvent>
    suspend fun endRound(
        committed: Boolean,
        win: Boolean,
        playerWin: Boolean
    )
    suspend fun endGame(win: Boolean)
}
