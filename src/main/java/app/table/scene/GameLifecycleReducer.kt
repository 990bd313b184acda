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
 * back to WAITING.
 */
class GameLifecycleReducer(
    private val tableStateUpdater: TableStateUpdater
) {
    fun reduceStartGame(state: AppState, action: StartGameMechanicAction): AppState = state.copy(
        savedTable = tableStateUpdater.createTable(
            id = action.id,
            config = action.config,
            version = action.version,
            users = action.users,
            gameCreatorPlayerId = action.gameCreatorPlayerId,
        ),
        lifecycleState = GameLifecycleState.CREATED,
    )

    fun reduceContinueGame(state: AppState, action: ContinueGameMechanicAction): AppState = state.copy(
        savedTable = action.table,
        clientState = action.payload,
        lifecycleState = GameLifecycleState.CREATED,
    )

    fun reduceFinishingGame(state: AppState, action: FinishingGameMechanicAction): AppState =
        state.copy(lifecycleState = GameLifecycleState.FINISHING, reason = action.reason)

    fun reduceFinishGame(state: AppState, action: FinishGameMechanicAction): AppState =
        state.copy(lifecycleState = GameLifecycleState.FINISHED, reason = action.reason)

    fun reduceRestartGame(state: AppState, action: RestartGameMechanicAction): AppState =
        state.copy(savedTable = tableStateUpdater.startWaitingTable(state.table))
}
