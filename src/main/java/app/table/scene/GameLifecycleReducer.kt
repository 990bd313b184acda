package app.table.scene

import app.game.state.TableStateUpdater
import app.mechanics.ContinueGameMechanicAction
import app.mechanics.FinishGameMechanicAction
import app.mechanics.FinishingGameMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.StartGameMechanicAction
import app.state.AppState

/**
 * The game's lifecycle: start, continue, finishing, finished and restart, each from the state and
 * its action. The client side implements it (app.reducer.ClientStateReducer).
 */
abstract class GameLifecycleReducer(
    protected val tableLifecycleReducer: TableStateUpdater
) {
    abstract fun reduceStartGame(state: AppState, action: StartGameMechanicAction): AppState

    abstract fun reduceContinueGame(state: AppState, action: ContinueGameMechanicAction): AppState

    abstract fun reduceFinishingGame(state: AppState, action: FinishingGameMechanicAction): AppState

    abstract fun reduceFinishGame(state: AppState, action: FinishGameMechanicAction): AppState

    abstract fun reduceRestartGame(state: AppState, action: RestartGameMechanicAction): AppState
}
