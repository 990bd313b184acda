/*
 * Builds reducers that record whose turn it is in savedTable, in response to client actions,
 * mechanic actions and newly created expectants. Each reducer finds a player and stops if
 * isEnableForPlayer rejects that player's id. Otherwise it asks the ActionResolver for a turn
 * model and stores it through PlayerTurnMechanicReducer. In every other case the state comes back
 * unchanged. buildTurnAction maps mechanic actions to the player they concern.
 */
package playerturn

import app.action.ClientAction
import app.action3.ExpectantCreatedClientAction
import app.mechanics.BaseMechanicAction
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.CurrentTurnMechanicAction
import app.mechanics.TeamsDataMechanicAction
import app.player.view.ClientReduxConfig
import app.table.FennelioTable as Table
import app.table.scene.PlayerTurnMechanicReducer
import app.turn.ActionResolver
import fennelio.game.findOnlyCreator
import model.findById
import redux.Action
import redux.Reducer
import app.state.AppState

/**
 * Maps a mechanic action to its player: TeamsData to the single creator, CurrentTurn to the player
 * whose id it carries. Any other type throws IllegalStateException through error.
 */
private fun buildTurnAction(action: BaseMechanicAction, table: Table) = when (action) {
    is TeamsDataMechanicAction -> table.players.findOnlyCreator()
    is CurrentTurnMechanicAction -> table.players.findById(action.currentTurnPlayerId)
    else -> error("clientResetPlayerTurnAfterAnswerReducer: Can't support this action $action")
}

fun turnSelectionReducer(
    playerTurnInteractor: ActionResolver,
    playerTurnMechanicReducer: PlayerTurnMechanicReducer,
    isEnableForPlayer: (String) -> Boolean
) = object : Reducer<AppState> {

    override fun accepts(action: Action) = action is ClientAction

    override fun reduce(state: AppState, action: Action): AppState {
        // The cast relies on reduce being called only for actions that accepts approved; any other
        // action throws ClassCastException here.
        action as ClientAction
        if (isEnableForPlayer(action.playerId)) {
            val player = state.table.players.findById(action.playerId)
            val playerTurnModel = playerTurnInteractor.resolveTag(player, action)

            return state.copy(
                savedTable = playerTurnMechanicReducer.withPlayerTurn(state.table, playerTurnModel)
            )
        }

        return state
    }

}

fun answerTurnReducer(
    playerTurnInteractor: ActionResolver,
    clientReduxConfig: ClientReduxConfig,
    playerTurnMechanicReducer: PlayerTurnMechanicReducer,
    isEnableForPlayer: (String) -> Boolean
) = object : Reducer<AppState> {

    override fun accepts(action: Action) = action is BaseMechanicAction

    override fun reduce(state: AppState, action: Action): AppState {
        action as BaseMechanicAction
        // With validateExpectantActions off, the player is resolved whether or not the action is
        // playable. With it on, an unplayable action gives null and leaves the state untouched.
        // CurrentTurn actions skip this check.
        val player = when (action) {
            is CombinationChoiceMechanicAction -> when {
                !clientReduxConfig.validateExpectantActions -> buildTurnAction(action, state.table)
                action.isPlayable() -> buildTurnAction(action, state.table)
                else -> null
            }
            is TeamsDataMechanicAction -> when {
                !clientReduxConfig.validateExpectantActions -> buildTurnAction(action, state.table)
                action.isPlayable() -> buildTurnAction(action, state.table)
                else -> null
            }
            is CurrentTurnMechanicAction -> buildTurnAction(action, state.table)
            else -> error("clientResetPlayerTurnAfterAnswerReducer: Can't support this action $action")
        }

        // A missing player or one rejected by isEnableForPlayer falls through the chain to the
        // unchanged state.
        return player
            ?.takeIf { isEnableForPlayer(it.playerId) }
            ?.let { playerTurnInteractor.resolveTag(it, action) }
            ?.let {
                state.copy(
                    savedTable = playerTurnMechanicReducer.withPlayerTurn(state.table, it)
                )
            }
            ?: state
    }
}

fun resetTurnReducer(
    playerTurnInteractor: ActionResolver,
    playerTurnMechanicReducer: PlayerTurnMechanicReducer,
    isEnableForPlayer: (String) -> Boolean
) = object : Reducer<AppState> {

    override fun accepts(action: Action) = action is ExpectantCreatedClientAction

    override fun reduce(state: AppState, action: Action): AppState {
        action as ExpectantCreatedClientAction
        val expectantAction = action.expectant.action

        // Only expectants that wrap a mechanic action move the turn. resolveTag receives the outer
        // ExpectantCreatedClientAction, not the wrapped action.
        val player = when (expectantAction) {
            is BaseMechanicAction -> buildTurnAction(expectantAction, state.table)
            else -> null
        }

        return player
            ?.takeIf { isEnableForPlayer(it.playerId) }
            ?.let { playerTurnInteractor.resolveTag(it, action) }
            ?.let {
                state.copy(
                    savedTable = playerTurnMechanicReducer.withPlayerTurn(state.table, it)
                )
            }
            ?: state
    }

}
