package app.game.turns

import app.config.LogicReduxConfig
import app.middleware3.BribeMiddlewares
import app.middleware3.GameFlowMiddlewares
import app.middleware3.LoggingMiddlewares
import app.middleware3.TestModeMiddlewares
import app.middleware3.TradeValidationMiddlewares
import app.middleware3.TurnValidationMiddlewares
import app.state.AppState
import logging.GameLogger
import org.kodein.di.DI
import org.kodein.di.instance
import params.GameParamsProvider
import redux.Epic
import redux.Middleware

class GameUtilsModule(di: DI) : SceneModule {

    /**
     * These delegates resolve on first read, when middlewares is first built.
     */
    val logger: GameLogger by di.instance()

    val logicReduxConfig: LogicReduxConfig by di.instance()

    val gameParamsProvider: GameParamsProvider by di.instance()

    override val epics: List<Epic<AppState>> get() = emptyList()

    /**
     * The getter rebuilds the list on every read, in this order. The test-mode points check is
     * included only when validateTestMode is true; listOfNotNull drops the null, so the list holds
     * 12 entries with it and 11 without.
     */
    override val middlewares: List<Middleware<AppState>>
        get() = listOfNotNull(
            if (logicReduxConfig.validateTestMode) TestModeMiddlewares.createTestModePointsCheck(logger) else null,
            TurnValidationMiddlewares.createClientTurnCheck(logger = logger),
            TurnValidationMiddlewares.createNextPlayerTurnCheck(logger = logger),
            TurnValidationMiddlewares.createCurrentPlayerTurnCheck(logger = logger),
            LoggingMiddlewares.createStateLogger(logger),
            LoggingMiddlewares.createActionLogger(logger),
            BribeMiddlewares.createDuplicateBribeCardCheck(logger),
            TradeValidationMiddlewares.createCardCountValidation(logger, gameParamsProvider),
            GameFlowMiddlewares.createFinishedGameGuard(logger),
            GameFlowMiddlewares.createFinishedEventValidation(logger),
            GameFlowMiddlewares.createDelayedStartMiddleware(),
            GameFlowMiddlewares.createGameEndedCheckMiddleware()
        )
}
