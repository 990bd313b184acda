package game.rules

import app.player.view.PersistentTableState
import app.round.ClientState
import app.table.FennelioTable
import kotlinx.coroutines.flow.Flow

interface ActionHandler {

    fun states(): Flow<PersistentTableState>
    suspend fun handle(id: String)
    /**
     * Suspends, so call from a coroutine; returns a String whatever sendResponse is.
     */
    suspend fun process(
        table: FennelioTable,
        state: ClientState,
        sendResponse: Boolean
    ): String
}
