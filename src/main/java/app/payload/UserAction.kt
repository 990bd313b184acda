/*
 * Defines user actions; the payload variant holds the room, its creator, the acting player and a
 * player order built from a table.
 */
package app.payload

import app.table.FennelioTable
import fennelio.game.findOnlyCreator
import utils.colocalize

sealed class UserAction {
    data class UserActionPayload(
        val roomId: String,
        val gameCreatorPlayerId: String,
        val playerId: String,
        val playersOrder: () -> List<String>,
    ) : UserAction() {
        /**
         * The creator is looked up once at construction, but playersOrder reads table.players
         * again on every call.
         */
        constructor(table: FennelioTable, playerId: String) : this(
            roomId = table.id,
            gameCreatorPlayerId = table.players.findOnlyCreator().playerId,
            playerId = playerId,
            playersOrder = { table.players.map { it.playerId } colocalize playerId }
        )
    }
}
