package app.table.scene

import app.config.GameLifecycleState
import app.game.state.TableStateUpdater
import app.mechanics.ContinueGameMechanicAction
import app.mechanics.FinishGameMechanicAction
import app.mechanics.FinishingGameMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.StartGameMechanicAction
import app.state.AppState

/**
 * The game's lifecycle: a started game gets a new table, a continued game takes the action's
 * table and client state, finishing and finishing-done keep the reason, a restart sends the table
 * back to WAITING. The client side extends it (app.reducer.ClientStateReducer).
 */
open class GameLifecycleReducer(
    protected val tableLifecycleReducer: TableStateUpdater
) {
    open fun reduceStartGame(state: AppState, action: StartGameMechanicAction): AppState = state.copy(
        savedTable = tableLifecycleReducer.createTable(
            id = action.id,
            config = action.config,
            version = action.version,
            users = action.users,
            gameCreatorPlayerId = action.gameCreatorPlayerId,
        ),
        lifecycleState = GameLifecycleState.CREATED,
    )

    open fun reduceContinueGame(state: AppState, action: ContinueGameMechanicAction): AppState = state.copy(
        savedTable = action.table,
        clientState = action.payload,
        lifecycleState = GameLifecycleState.CREATED,
    )

    open fun reduceFinishingGame(state: AppState, action: FinishingGameMechanicAction): AppState =
        state.copy(lifecycleState = GameLifecycleState.FINISHING, reason = action.reason)

    open fun reduceFinishGame(state: AppState, action: FinishGameMechanicAction): AppState =
        state.copy(lifecycleState = GameLifecycleState.FINISHED, reason = action.reason)

    open fun reduceRestartGame(state: AppState, action: RestartGameMechanicAction): AppState =
        state.copy(savedTable = tableLifecycleReducer.startWaitingTable(state.table))
}
