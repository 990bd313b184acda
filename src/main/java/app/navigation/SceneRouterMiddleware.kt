/*
 * Routes game mechanic actions to scene-flow follow-ups. Each MechanicAction is passed down the
 * chain under a shared lock while the state before reducing is captured. A background task then
 * derives follow-up scene actions from that earlier state and the MoveResolver. It dispatches them
 * back to the store on the main thread.
 */
package app.navigation

import app.combination.CombinationType
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.MechanicAction
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.PlayerReadyMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.StartGameMechanicAction
import app.mechanics.SuitChoiceMechanicAction
import app.mechanics.TeamsDataMechanicAction
import app.mechanics.TrumpMechanicAction
import app.scene.flow.MoveResolver
import async.AsyncProvider
import game.reason.RestartGameReason
import game.scene.SceneActEndedMechanicAction
import game.scene.SceneEndedMechanicAction
import game.scene.SceneStartedMechanicAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import model.findById
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

/**
 * Top-level lock shared by every middleware object this function creates, so capturing the state
 * and running the reduce happen as one step and no other handled action can reduce in between.
 */
val lock = ReentrantLock()

fun sceneRouterMiddleware(asyncProvider: AsyncProvider, sceneRouter: MoveResolver) =
    object : Middleware<AppState> {

        // Only MechanicAction instances reach handle, which is what lets handle cast the action on
        // entry.
        override fun canHandle(action: Action): Boolean = action is MechanicAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            action as MechanicAction
            val stateBeforeReduce: AppState
            // The snapshot is read and next is called while holding the lock, so stateBeforeReduce
            // is exactly the state this action was reduced from. The logic below reads this
            // snapshot, not store.state, because by then the action has already been applied.
            lock.withLock {
                stateBeforeReduce = store.state
                next(action)
            }

            // Follow-ups are computed off the calling thread, so an exception from requireNotNull
            // or first() below is raised inside this task, not in handle.
            asyncProvider.launch {
                val followUpActions: List<Action> = when (action) {
                    is StartGameMechanicAction -> listOf(SceneStartedMechanicAction(sceneRouter.initialScene(action.tableState).sceneId))
                    is RestartGameMechanicAction -> listOf(SceneStartedMechanicAction(sceneRouter.sceneOnGameEnd(null, stateBeforeReduce.table.config).sceneId))
                    is TeamsDataMechanicAction -> listOf(SceneEndedMechanicAction(stateBeforeReduce.table.sceneInfo.sceneId))
                    is PlayerReadyMechanicAction -> {
                        val table = stateBeforeReduce.table
                        val players = table.players
                        // Lists the players other than the current-turn player who were not ready
                        // before this action was applied. For example, with four players where
                        // three were already ready and the fourth is currentTurnPlayerId, the list
                        // is empty and the scene ends.
                        val leftPlayers =
                            players.filter { it.playerId != action.currentTurnPlayerId && !it.state.ready }
                                .map { it.playerId }

                        val leftNamesActionOrNull: SceneEndedMechanicAction? = if (leftPlayers.isEmpty()) {
                            SceneEndedMechanicAction(table.sceneInfo.sceneId)
                        } else {
                            null
                        }
                        listOfNotNull(
                            leftNamesActionOrNull
                        )
                    }
                    is SuitChoiceMechanicAction -> {
                        // A suit choice produces a restart only when restartParty is set;
                        // otherwise there is no follow-up.
                        listOfNotNull(
                            if (action.restartParty) RestartGameMechanicAction(RestartGameReason) else null
                        )
                    }
                    is TrumpMechanicAction -> listOf(SceneActEndedMechanicAction(
                            requireNotNull(stateBeforeReduce.table.sceneInfo.actId)
                    ))
                    is PickUpBribeMechanicAction -> {
                        val table = stateBeforeReduce.table
                        // The card count comes from the pre-reduce table, for the player found by
                        // whoGotBribePlayerId.
                        val gotBribePlayerCardsLeft = table
                            .players
                            .findById(action.whoGotBribePlayerId)
                            .cards.size

                        // The act ends only when the player who got the bribe has no card left
                        // (the party's last bribe); otherwise nothing is dispatched.
                        // requireNotNull throws if no act id is set.
                        val actOfSceneEndedActionOrNull: SceneActEndedMechanicAction? =
                            if (gotBribePlayerCardsLeft == 0) {
                                SceneActEndedMechanicAction(
                                        requireNotNull(table.sceneInfo.actId)
                                )
                            } else {
                                null
                            }
                        listOfNotNull(
                            actOfSceneEndedActionOrNull
                        )
                    }
                    is CombinationChoiceMechanicAction -> {
                        val table = stateBeforeReduce.table
                        // Only the first combination decides the outcome, and an empty
                        // combinations list makes first() throw.
                        val bidCombinationType = action.combinations.first().type
                        when (bidCombinationType) {
                            CombinationType.SEVEN_TRUMP -> listOf(SceneActEndedMechanicAction(requireNotNull(table.sceneInfo.actId)))
                            CombinationType.FOUR_SEVENS -> {
                                // An announced four sevens restarts the game, while an unannounced
                                // one ends the act the same way seven trump does.
                                val followUpAction: Action = if (action.isAnnounced) {
                                    RestartGameMechanicAction(RestartGameReason)
                                } else {
                                    SceneActEndedMechanicAction(requireNotNull(table.sceneInfo.actId))
                                }
                                listOf(followUpAction)
                            }
                            else -> emptyList()
                        }
                    }
                    else -> emptyList()
                }

                // Follow-ups are dispatched on the main thread in list order through
                // store.dispatch, so each one passes through the store's middleware again.
                asyncProvider.launchMain {
                    followUpActions.forEach { store.dispatch(it) }
                }

            }
        }
    }
