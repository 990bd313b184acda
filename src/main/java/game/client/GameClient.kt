/*
 * Declares a client that wraps a game store and exposes its app state as flows: the table, the
 * client state, or whole states where a table exists.
 */
package game.client

import app.round.ClientState
import app.table.FennelioTable
import app.state.AppState
import kotlinx.coroutines.flow.Flow
import redux.Action
import store.core.ReduxStore
import store.core.GameStore

interface GameClient : ReduxStore<AppState> {
    val store: GameStore
    fun observeTableState(): Flow<FennelioTable>

    fun dispatch(action: Action)

    /**
     * States that have no client state are dropped.
     */
    fun observeClientState(): Flow<ClientState>

    fun observeStateIfTableExists(): Flow<AppState>
}
