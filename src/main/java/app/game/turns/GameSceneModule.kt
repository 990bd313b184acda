/*
 * Assembles the store middlewares and epics for the game scene. Three scene middlewares are built
 * from services resolved through Kodein, followed by everything the player turn module
 * contributes. Its epics are passed through unchanged.
 */
package app.game.turns

import app.navigation.sceneRouterMiddleware
import app.redux.middleware.createConsumeMiddleware
import app.scene.SceneFactory
import app.scene.SceneValidationInteractor
import app.scene.flow.MoveResolver
import app.scene3.sceneLifecycleMiddleware
import app.state.AppState
import logic.GameLogic
import org.kodein.di.DI
import org.kodein.di.instance
import async.AsyncProvider
import redux.Epic
import redux.Middleware

/**
 * Defaults to a PlayerTurnModule built from the same DI container, so both modules resolve
 * services from one source. A different module can be injected instead.
 */
class GameSceneModule(di: DI, val playerTurnStoreContract: PlayerTurnModule = PlayerTurnModule(di)) : SceneModule {

    /**
     * Kodein's instance() delegate resolves lazily on first access, so a missing binding only
     * fails when middlewares is first read.
     */
    val sceneFactory: SceneFactory by di.instance()

    val sceneRouter: MoveResolver by di.instance()

    val gameLogicInteractor: GameLogic by di.instance()

    val asyncProvider: AsyncProvider by di.instance()

    val sceneValidationInteractor: SceneValidationInteractor by di.instance()

    // Scene middlewares come first, followed by the player turn module's middlewares
    override val middlewares: List<Middleware<AppState>>
        get() = listOfNotNull<Middleware<AppState>>(
            sceneLifecycleMiddleware(asyncProvider, sceneFactory, sceneRouter, sceneValidationInteractor),
            sceneRouterMiddleware(asyncProvider, sceneRouter),
            createConsumeMiddleware(asyncProvider, gameLogicInteractor)
        ) + playerTurnStoreContract.middlewares

    /**
     * This module adds no epics of its own.
     */
    override val epics: List<Epic<AppState>>
        get() = playerTurnStoreContract.epics
}
