/*
 * Online game mechanic that checks each MechanicAction against the game client's lifecycle state
 * before passing it to gameClient.dispatch. The player id comes straight from the constructor, and
 * events2 exposes the injected event source's flow unchanged. Actions that do not fit the current
 * state are logged or dropped rather than thrown.
 */
package onlinegame

import app.action.BaseClientAction
import app.chat.scene.PlayersSceneContract
import app.config.isCreated
import app.config.isCreating
import app.config.isFinished
import app.config.isFinishing
import app.game.mechanic.BaseGameMechanic
import app.mechanics.FinishGameMechanicAction
import app.mechanics.FinishingGameMechanicAction
import app.mechanics.MechanicAction
import app.mechanics.TableMechanicAction
import app.scoring.ScoringLogic
import app.table.scene.SeatOrderReducer
import app.config.ClientConfig
import game.client.GameClient
import kotlinx.coroutines.flow.Flow
import logging.Logger

class OnlineGameMechanic(
    private val currentPlayerId: String,
    private val fromClientEventsObserver: ClientEventSource,
    private val logger: Logger,
    gameClient: GameClient,
    clientConfig: ClientConfig,
    playersSceneContract: PlayersSceneContract,
    teamsMechanicReducer: SeatOrderReducer,
    pointsInteractor: ScoringLogic,
) : BaseGameMechanic(gameClient, clientConfig, playersSceneContract, teamsMechanicReducer, pointsInteractor),
    OnlineMechanic {
    override val playerId: String
        get() = currentPlayerId
    override val events2: Flow<BaseClientAction>
        get() = fromClientEventsObserver.events

    /**
     * Type checks come first, so table, finishing and finish actions never reach the general
     * created-state branch. For example, a TableMechanicAction arriving while the game is created
     * is logged as an error rather than dispatched.
     */
    override fun dispatchAction(action: MechanicAction) {
        // The state is read once, so every branch decides against the same snapshot.
        val currentState = gameClient.state.lifecycleState
        when {
            action is TableMechanicAction -> {
                if (currentState.isCreating()) {
                    gameClient.dispatch(action)
                } else logger.error("OnlineGameMechanic", "FirstMechanicAction: $currentState, $action")
            }
            action is FinishingGameMechanicAction -> {
                // Finishing actions are accepted in both the created and the finishing state, not
                // only in created.
                if (currentState.isCreated() || currentState.isFinishing()) {
                    gameClient.dispatch(action)
                } else logger.warn("OnlineGameMechanic", "Game isn't created for finishing : $currentState, $action")
            }
            action is FinishGameMechanicAction -> {
                if (currentState.isCreated() || currentState.isFinishing()) {
                    gameClient.dispatch(action)
                } else logger.warn("OnlineGameMechanic", "Game isn't created for finish : $currentState, $action")
            }
            // Other actions are dispatched only in the created state. During finishing or finished
            // they are dropped without logging, and any other state logs a warning.
            currentState.isCreated() -> gameClient.dispatch(action)
            currentState.isFinishing() || currentState.isFinished() -> {}
            else -> logger.warn("OnlineGameMechanic", "Game isn't created: $currentState, $action")
        }
    }

}
