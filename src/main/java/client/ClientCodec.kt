package client

import events.GamePlayedStatEvent
import events.PartyPlayedStatEvent
import events.StatEvent
import game.rules.RoundController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The host's statistics: each party and game end becomes a StatEvent on flow(); events sent
 * while nobody collects are dropped.
 */
class ClientCodec : RoundController {
    private val events = MutableSharedFlow<StatEvent>(extraBufferCapacity = 16)

    override fun flow(): Flow<StatEvent> = events

    override suspend fun sendPartyStatistics(committed: Boolean, win: Boolean, playerWin: Boolean) {
        events.emit(PartyPlayedStatEvent(committed, win, playerWin))
    }

    override suspend fun sendGameStatistics(win: Boolean) {
        events.emit(GamePlayedStatEvent(win))
    }
}
