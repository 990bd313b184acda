/*
 * Chains scene and act lifecycle actions: each MechanicAction first goes down the chain, then a
 * background task works out the follow-up actions from the table and dispatches them on the main
 * thread. Scene start builds the scene and its first act. Scene end routes to the next scene's
 * start. Act start becomes an act action, and act end either starts the next act or ends the
 * scene. Timer checks run before a scene or an act begins.
 */
package app.scene3

import app.mechanics.SceneActMechanicAction
import app.mechanics.SceneMechanicAction
import app.scene.SceneFactory
import app.scene.SceneValidationInteractor
import app.scene.flow.MoveAct
import app.scene.flow.MoveResolver
import app.scene.flow.MoveScene
import app.scene2.SceneData
import async.AsyncProvider
import fennelio.game.filterByGameWinner
import errors.CombinationNotFoundException
import game.scene.MechanicAction
import game.scene.SceneActEndedMechanicAction
import game.scene.SceneActStartedMechanicAction
import game.scene.SceneEndedMechanicAction
import game.scene.SceneStartedMechanicAction
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

fun sceneLifecycleMiddleware(
    asyncProvider: AsyncProvider,
    sceneFactory: SceneFactory,
    router: MoveResolver,
    sceneValidationInteractor: SceneValidationInteractor,
): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is MechanicAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        action as MechanicAction
        // Read before next, so routing below sees the table as it was before this action was
        // handled, while timers are read later from the live state.
        val table = store.state.table
        next(action)

        // All follow-ups are built off the main thread, and the whole list exists before any is
        // dispatched, so an exception here dispatches none of them.
        asyncProvider.launchBackground {
            val list = when (action) {
                is SceneStartedMechanicAction -> {
                    val sceneData = sceneFactory.createScene(action.sceneId, table)
                    // With no next act, actData stays null, so the SceneMechanicAction carries a
                    // null scene type and no act.
                    val actData = router.nextActOrNull(sceneData, table)?.let { act ->
                        sceneFactory.createAct(act.actId, sceneData, act.payload, table)
                    }

                    sceneValidationInteractor.validateTimers(
                        store.state.timers,
                        "Timers are not empty before scene ${action.sceneId}"
                    )
                    listOf(SceneMechanicAction(action.sceneId, actData?.sceneType, sceneData, actData))
                }

                is SceneEndedMechanicAction -> {
                    val moveScene = router.nextScene(
                        action.sceneId,
                        table.players.filterByGameWinner().firstOrNull()?.playerId,
                        table.config,
                    )
                    when (moveScene) {
                        is MoveScene.MoveSceneNext ->
                            listOf(
                                SceneStartedMechanicAction(
                                    moveScene.sceneId,
                                ),
                            )
                    }
                }

                is SceneActStartedMechanicAction -> {
                    sceneValidationInteractor.validateTimers(
                        store.state.timers,
                        "Timers are not empty before scene act ${action.sceneId}, ${action.actId}"
                    )
                    listOf(
                        SceneActMechanicAction(
                            action.sceneId,
                            action.actId,
                            action.actPayload,
                        ),
                    )
                }

                is SceneActEndedMechanicAction -> {
                    // EmptyMoveAct means no acts remain, so the scene ends; the scene id and data
                    // come from the table captured before next.
                    when (val moveAct = router.nextAct(action.actId, table)) {
                        is MoveAct.EmptyMoveAct -> listOf(
                            SceneEndedMechanicAction(
                                table.sceneInfo.sceneId,
                            ),
                        )
                        is MoveAct.MoveActNext ->
                            listOf(
                                SceneActStartedMechanicAction(
                                    table.sceneInfo.sceneId,
                                    moveAct.actId,
                                    table.sceneInfo.sceneData.let { scene ->
                                        if (scene !is SceneData) {
                                            // An act can only be built from a SceneData, so any
                                            // other scene value in the table aborts this pass.
                                            throw CombinationNotFoundException(
                                                "Required ${SceneData::class.simpleName}, current scene is $scene"
                                            )
                                        }
                                        sceneFactory.createAct(moveAct.actId, scene, moveAct.payload, table)
                                    },
                                ),
                            )
                    }
                }
            }
            asyncProvider.launchMain {
                // Dispatched one by one in list order on the main thread.
                list.forEach { store.dispatch(it) }
            }
        }
    }
}
