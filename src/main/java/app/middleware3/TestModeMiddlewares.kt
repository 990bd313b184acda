/*
 * Looks at table actions and logs an error when the TableMechanicAction's table state has
 * pointsMode TEST, which marks a game started with test mode points.
 */
package app.middleware3

import app.mechanics.TableMechanicAction
import app.state.AppState
import redux.Action
import redux.Middleware
import redux.Store
import config.PointsMode
import logging.Logger

/**
 * Создает middleware для проверки тестового режима на валидность очков
 */
fun createTestModePointsCheck(logger: Logger): Middleware<AppState> =
    object : Middleware<AppState> {

        override fun canHandle(action: Action): Boolean = action is TableMechanicAction

        override fun handle(
            store: Store<AppState>,
            next: (Action) -> Unit,
            action: Action
        ) {
            val tableAction = action as TableMechanicAction
            // The test mode is only reported in the log; the action is passed to next either way,
            // so the game is not stopped.
            if (tableAction.tableState.pointsMode == PointsMode.TEST) {
                val message = "checkGameTestPointsMiddleware: can't start game with the test mode points"
                logger.error(message = message)
            }
            next(tableAction)
        }
    }
