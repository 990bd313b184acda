package app.table.scene

import app.mechanics.PlayerConnectionChangedMechanicAction
import app.mechanics.PlayerReadyMechanicAction
import app.table.FennelioTable as Table
import fennelio.game.FennelioPlayer
import fennelio.game.PlayerTurnModel
import kotlinx.datetime.Clock
import model.PlayerConnection.PlayerConnectionFactory.withState
import model.PlayerState.PlayerStateFactory.resetToIdle
import model.PlayerState.PlayerStateFactory.startTurn
import kotlin.time.Duration.Companion.milliseconds

/**
 * The players' turns on the table. A turn is started for the players of a [PlayerTurnModel] with
 * its tag and a timeout of the config's timeoutTimeMillis from now.
 */
class PlayerTurnMechanicReducer {

    private fun startTurn(table: Table, player: FennelioPlayer, playerTurn: PlayerTurnModel): FennelioPlayer =
        player.copy(
            state = player.state.startTurn(
                playerTurnTimeout = Clock.System.now() + table.config.timeoutTimeMillis.milliseconds,
                tag = playerTurn.tag,
            )
        )

    /** Starts the turn of the model's players; the other players keep their state. */
    fun createPlayerTurn(table: Table, playerTurn: PlayerTurnModel): Table =
        table.copy(players = table.players.map {
            if (it.playerId in playerTurn.playerIds) startTurn(table, it, playerTurn) else it
        })

    /** The turn passes to the model's players: every other player goes idle. */
    fun updatePlayerTurn(table: Table, playerTurn: PlayerTurnModel): Table =
        withPlayerTurn(table, playerTurn)

    /** The table where only the model's players have a turn. */
    fun withPlayerTurn(table: Table, playerTurn: PlayerTurnModel): Table =
        createPlayerTurn(reduce(table), playerTurn)

    fun reducePlayerReady(table: Table, action: PlayerReadyMechanicAction): Table =
        table.copy(players = table.players.map {
            if (it.playerId == action.currentTurnPlayerId) it.copy(state = it.state.copy(ready = true)) else it
        })

    fun reducePlayerConnectionChanged(table: Table, action: PlayerConnectionChangedMechanicAction): Table =
        table.copy(players = table.players.map {
            if (it.playerId == action.playerId) it.copy(state = it.state.copy(connection = withState(it.state.connection, action.state)))
            else it
        })

    /** Ends every player's turn. */
    fun reduce(table: Table): Table =
        table.copy(players = table.players.map { it.copy(state = it.state.resetToIdle()) })
}
