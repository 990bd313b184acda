/*
 * Holds reducers that react to mechanic actions. Two of them, one for picking up a bribe and one
 * for the trump action, run the client messages through updateMessagesAsNotShown. The third
 * appends an incoming message to the client messages and applies its table effect in the same
 * state copy. A ready PlayerMessage lowers that player's sentVoicesCount by one. setPlayerTurn
 * lowers the counter in the same way for a given player id and is called by the game reducer on
 * NoOpAction.
 */
package app.reducer

import game.extensions.clientState
import app.table.FennelioTable
import logging.Logger
import app.mechanics.MessageMechanicAction
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.TrumpMechanicAction
import messages.PlayerMessage
import model.findById
import model.idPredicateFactory
import redux.Action
import redux.Reducer
import app.state.AppState
import util.updateWhere
import app.reducer.MessageNotShownUpdater.updateMessagesAsNotShown

fun createMoveReducer(gameLogger: Logger): Reducer<AppState> =
    object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean = action is PickUpBribeMechanicAction

        override fun reduce(state: AppState, action: Action): AppState {
            // The bare cast only narrows the type and holds because accepts admits nothing else.
            action as PickUpBribeMechanicAction
            // Only the messages list changes; the rest of the client state and the table are
            // copied unchanged.
            return state.clientState().let { clientState ->
                clientState.copy(
                    messages = updateMessagesAsNotShown(clientState.messages, gameLogger)
                ).let { state.copy(clientState = it) }
            }
        }
    }

/**
 * Does the same message update as the move reducer, but is triggered by TrumpMechanicAction
 * instead.
 */
fun createUndoReducer(gameLogger: Logger): Reducer<AppState> =
    object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean = action is TrumpMechanicAction

        override fun reduce(state: AppState, action: Action): AppState {
            action as TrumpMechanicAction
            return state.clientState().let { clientState ->
                clientState.copy(
                    messages = updateMessagesAsNotShown(clientState.messages, gameLogger)
                ).let { state.copy(clientState = it) }
            }
        }
    }

fun createCollectReducer(): Reducer<AppState> =
    object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean = action is MessageMechanicAction

        override fun reduce(state: AppState, action: Action): AppState {
            val messageAction = action as MessageMechanicAction
            // The new message goes after the existing ones, so arrival order is kept. The table
            // change from the same message is written to savedTable in the same copy, so both land
            // together.
            return state.clientState().let { clientState ->
                state.copy(
                    savedTable = applyTableAction(state.table, messageAction),
                    clientState = clientState.copy(
                        messages = clientState.messages + messageAction.message
                    )
                )
            }
        }
    }

/**
 * Only a PlayerMessage with isReady set changes the table; any other message, or a player message
 * that is not ready, returns the same table.
 */
fun applyTableAction(table: FennelioTable, action: MessageMechanicAction): FennelioTable {
    return with(table) {
        when (val msg = action.message) {
            is PlayerMessage -> {
                if (msg.isReady) {
                    // The player has one voice fewer left. For example, sentVoicesCount 3 gives 2,
                    // and 0 gives -1 because there is no lower bound.
                    players.findById(msg.player.playerId).let { player ->
                        this.copy(
                            players = players.updateWhere(
                                newElement = player.copy(
                                    options = player.options.copy(
                                        sentVoicesCount = player.options.sentVoicesCount - 1
                                    )
                                ),
                                where = idPredicateFactory(player.playerId)
                            )
                        )
                    }
                } else this
            }
            else -> this
        }
    }
}

/**
 * Lowers the given player's sentVoicesCount by one, with no lower bound, exactly as a ready
 * PlayerMessage does; for example, 1 becomes 0.
 */
fun setPlayerTurn(
    table: FennelioTable,
    playerId: String
): FennelioTable {
    return with(table) {
        // The changed copy is written back with updateWhere, matched through idPredicateFactory on
        // the same player id.
        players.findById(playerId).let { player ->
            this.copy(
                players = players.updateWhere(
                    newElement = player.copy(
                        options = player.options.copy(
                            sentVoicesCount = player.options.sentVoicesCount - 1
                        )
                    ),
                    where = idPredicateFactory(player.playerId)
                )
            )
        }
    }
}
