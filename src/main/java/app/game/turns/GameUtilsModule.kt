/*
 * Builds a fixed-order chain of validation, logging and guard middlewares for the store, and
 * contributes no epics. Each middleware is created with the injected logger, and the card-count
 * check also gets the game parameters. The test-mode points check is included only when the config
 * flag is set.
 */
package app.game.turns

import app.config.LogicReduxConfig
import app.middleware3.createActionLogger
import app.middleware3.createStateLogger
import app.middleware3.createCardCountValidation
import app.middleware3.createClientTurnCheck
import app.middleware3.createCurrentPlayerTurnCheck
import app.middleware3.createDelayedStartMiddleware
import app.middleware3.createDuplicateBribeCardCheck
import app.middleware3.createFinishedEventValidation
import app.middleware3.createFinishedGameGuard
import app.middleware3.createGameEndedCheckMiddleware
import app.middleware3.createNextPlayerTurnCheck
import app.middleware3.createTestModePointsCheck
import app.state.AppState
import logging.Logger
import org.kodein.di.DI
import org.kodein.di.instance
import app.params.GameParamsProvider
import redux.Epic
import redux.Middleware

class GameUtilsModule(di: DI) : SceneModule {

    val logger: Logger by di.instance()

    /**
     * Read on every access of middlewares, since that is a getter, so the test-mode flag is
     * checked each time the list is built.
     */
    val logicReduxConfig: LogicReduxConfig by di.instance()

    /**
     * Used only by the card-count validation.
     */
    val gameParamsProvider: GameParamsProvider by di.instance()

    override val epics: List<Epic<AppState>> get() = emptyList()

    /**
     * listOfNotNull keeps the written order, so the turn checks stay ahead of the loggers and the
     * end-of-game middlewares stay last. Reordering changes which middleware meets an action
     * first.
     */
    override val middlewares: List<Middleware<AppState>>
        get() = listOfNotNull(
            if (logicReduxConfig.validateTestMode) createTestModePointsCheck(logger) else null,
            createClientTurnCheck(logger = logger),
            createNextPlayerTurnCheck(logger = logger),
            createCurrentPlayerTurnCheck(logger = logger),
            createStateLogger(logger),
            createActionLogger(logger),
            createDuplicateBribeCardCheck(logger),
            createCardCountValidation(logger, gameParamsProvider),
            createFinishedGameGuard(logger),
            createFinishedEventValidation(logger),
            createDelayedStartMiddleware(),
            createGameEndedCheckMiddleware()
        )
}
