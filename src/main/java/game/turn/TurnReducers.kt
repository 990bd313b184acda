/*
 * Builds two AppState reducers that turn player actions into turns on the table. Each accepts only
 * one action type, and reduce casts to that type, so reduce must follow a true accepts. Both read
 * state.table and ask ActionResolver for a turn. PlayerTurnMechanicReducer then builds a new
 * table, which copy stores in savedTable while leaving other state fields unchanged.
 */
package game.turn

import app.action.ClientAction
import app.mechanics.PlayerIdsMechanicAction
import app.state.AppState
import app.table.scene.PlayerTurnMechanicReducer
import app.turn.ActionResolver
import model.findById
import redux.Action
import redux.Reducer

fun createPlayerTurnReducer(
    playerTurnInteractor: ActionResolver,
    playerTurnMechanicReducer: PlayerTurnMechanicReducer,
) = object : Reducer<AppState> {
    override fun accepts(action: Action): Boolean {
        return action is ClientAction
    }

    override fun reduce(state: AppState, action: Action): AppState {
        action as ClientAction
        val table = state.table
        val playerId = action.playerId
        // The acting player is looked up in the current table by the action's playerId, before
        // resolveTag is called.
        val player = table.players.findById(playerId)
        val playerTurn = playerTurnInteractor.resolveTag(player, action)
        val newTable = playerTurnMechanicReducer.createPlayerTurn(
            table,
            playerTurn
        )
        return state.copy(savedTable = newTable)
    }
}

fun createPlayerTurnUpdateReducer(
    playerTurnInteractor: ActionResolver,
    playerTurnMechanicReducer: PlayerTurnMechanicReducer,
) = object : Reducer<AppState> {
    override fun accepts(action: Action): Boolean {
        return action is PlayerIdsMechanicAction
    }

    override fun reduce(state: AppState, action: Action): AppState {
        action as PlayerIdsMechanicAction
        val table = state.table
        // Unlike the ClientAction path, this resolution gets all players and the party, not one
        // looked-up player.
        val playerTurn = playerTurnInteractor.resolveAction(
            action = action,
            players = table.players,
            party = table.gameInfo.party
        )
        // A null turn returns the same state instance, so no new table is built and savedTable
        // keeps its value.
        return if (playerTurn != null) {
            val newTable = playerTurnMechanicReducer
                .updatePlayerTurn(table, playerTurn)
            state.copy(savedTable = newTable)
        } else {
            state
        }
    }
}
