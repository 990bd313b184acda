package game.rules

import app.player.view.PersistentTableState
import app.round.ClientState
import app.table.FennelioTable
import kotlinx.coroutines.flow.Flow

interface ActionHandler {

    fun flow(): Flow<PersistentTableState>
    suspend fun removeGame(id: String)
    /**
     * Suspends, so call from a coroutine; returns a String whatever isExit is.
     */
    suspend fun saveGame(
        table: FennelioTable,
        clientState: ClientState,
        isExit: Boolean
    ): String
}
