/*
 * Implements the lifecycle steps of GameLifecycleReducer for the client app state, with each
 * override copying AppState with a new saved table, client state, lifecycle state or reason. Table
 * work goes to the TableStateUpdater handed to the base class. Client pruning goes to
 * ClientLifecycleReducer, and combination lookup to CombinationResolver. Start and continue set
 * CREATED, finishing sets FINISHING and finish sets FINISHED.
 */
package app.reducer

import app.config.GameLifecycleState
import app.game.state.TableStateUpdater
import app.mechanics.ContinueGameMechanicAction
import app.mechanics.FinishGameMechanicAction
import app.mechanics.FinishingGameMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.StartGameMechanicAction
import app.round.ClientState
import app.table.scene.GameLifecycleReducer
import app.state.AppState
import errors.CombinationNotFoundException
import game.extensions.clientStateOrNull
import game.extensions.currentPlayer
import game.extensions.clientState
import kotlin.jvm.Throws
import logging.Logger
import app.config.ClientConfig

class ClientStateReducer(
    private val clintConfig: ClientConfig,
    private val logger: Logger,
    tableLifecycleReducer: TableStateUpdater,
    private val clientLifecycleReducer: ClientLifecycleReducer,
    private val clientCombinationsReducer: CombinationResolver,
) : GameLifecycleReducer(tableLifecycleReducer) {
    /**
     * The saved table and client state are reset only in simplified mode, and the action's reason
     * is stored alongside the FINISHING state.
     */
    override fun reduceFinishingGame(state: AppState, action: FinishingGameMechanicAction) = state.copy(
        savedTable = state.table.let {
            clientLifecycleReducer.reduceTable(it, state.clientState())
        },
        clientState = state.clientState()
            .let {
                clientLifecycleReducer.reduceState(it)
            },
        lifecycleState = GameLifecycleState.FINISHING,
        reason = action.reason,
    )

    /**
     * Restart puts the table back to waiting and keeps only text, phrase and previous-party-points
     * messages, all marked as not showing. Lifecycle state and reason are left as they were.
     */
    override fun reduceRestartGame(state: AppState, action: RestartGameMechanicAction): AppState {
        return state.copy(
            savedTable = state.table.let(tableLifecycleReducer::startWaitingTable),
            clientState = state.clientState().let {
                clientLifecycleReducer.reduceMessages(
                    state = it,
                    messagesReducer = clientLifecycleReducer::partyFinishedMessagesReducer,
                )
            },
        )
    }

    override fun reduceStartGame(state: AppState, action: StartGameMechanicAction): AppState {
        // An existing client state is kept as is. Only when none exists is a default one built
        // from the injected config, with a warning logged.
        val expectedClientState = state.clientStateOrNull()
        return state.copy(
            savedTable = tableLifecycleReducer.createTable(
                id = action.id,
                config = action.config,
                version = action.version,
                users = action.users,
                gameCreatorPlayerId = action.gameCreatorPlayerId,
            ),
            clientState = if (expectedClientState != null) {
                expectedClientState
            } else {
                logger.warn(
                    message = "ClientPayload is not onStart, should be init via InitClientStateAction"
                )
                ClientState.createWithCombinations(config = clintConfig)
            },
            lifecycleState = GameLifecycleState.CREATED,
        )
    }

    /**
     * Only the lifecycle state and reason change; the saved table and client state are kept.
     */
    override fun reduceFinishGame(state: AppState, action: FinishGameMechanicAction) = state.copy(
        lifecycleState = GameLifecycleState.FINISHED,
        reason = action.reason,
    )

    @Throws(CombinationNotFoundException::class)
    override fun reduceContinueGame(state: AppState, action: ContinueGameMechanicAction): AppState {
        // Here the client state comes from the action payload, not from the current app state.
        // Without one, combinations are resolved fresh from the action's table, which throws
        // CombinationNotFoundException if the combination act carries other act data.
        val expectedClientState = action.payload.clientStateOrNull()
        return state.copy(
            savedTable = action.table,
            clientState = if (expectedClientState == null) {
                ClientState.createWithCombinations(
                    config = clintConfig,
                    combinations = clientCombinationsReducer.resolveCombination(
                        currentPlayerId = action.table.currentPlayer().playerId,
                        sceneInfo = action.table.sceneInfo
                    )
                )
            } else {
                // A payload client state still goes through reduceState, so in simplified mode its
                // messages and other data are dropped.
                expectedClientState
                    .let {
                        clientLifecycleReducer.reduceState(it)
                    }
            },
            lifecycleState = GameLifecycleState.CREATED,
            reason = null,
        )
    }
}
