package client

import app.convert.toDtoWrapper
import app.dto.ClientAppSavedStateDto
import app.player.view.ClientAppSavedState
import app.player.view.PersistentTableState
import app.round.ClientState
import app.table.FennelioTable
import game.rules.ActionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json

/**
 * The host's saved games: saveGame saves one (its state goes out on flow() and its JSON is
 * returned), removeGame removes one (a state with no saved game).
 */
class ClientActionHandler(private val json: Json) : ActionHandler {
    private val states = MutableSharedFlow<PersistentTableState>(extraBufferCapacity = 16)

    override fun flow(): Flow<PersistentTableState> = states

    override suspend fun removeGame(id: String) {
        states.emit(PersistentTableState(id, null, false))
    }

    override suspend fun saveGame(table: FennelioTable, clientState: ClientState, isExit: Boolean): String {
        val saved = ClientAppSavedState(table, clientState)
        states.emit(PersistentTableState(table.id, saved, isExit))
        return json.encodeToString(ClientAppSavedStateDto.serializer(), saved.toDtoWrapper())
    }
}
