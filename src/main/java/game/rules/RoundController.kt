package game.rules

import events.StatEvent
import kotlinx.coroutines.flow.Flow

/**
 * Emits stat events through flow(); sendPartyStatistics and sendGameStatistics suspend, so call them from a coroutine.
 */
interface RoundController {

    fun flow(): Flow<StatEvent>
    suspend fun sendPartyStatistics(
        committed: Boolean,
        win: Boolean,
        playerWin: Boolean
    )
    suspend fun sendGameStatistics(win: Boolean)
}
