/*
 * Watches for the end of a game through a delay timer tagged ChoosePartnerContract. A
 * FinishingGameMechanicAction starts that timer. A later FinishGameMechanicAction dispatches a
 * TimerEvent for the tag if the timer is still in state.timers. If the timer instead fires as a
 * PlayerTurnTimerAction with that tag, the game is finished with the stored reason. A separate
 * guard, applied to every action, stops actions once a started game is finished.
 */
package app.middleware3

import app.state.AppState
import app.status.isFinished
import app.mechanics.FinishGameMechanicAction
import app.mechanics.FinishingGameMechanicAction
import redux.Action
import redux.Middleware
import redux.Store
import redux.createMiddleware
import timer.PlayerTurnTimerAction
import timer.StartTimerAction
import timer.TimerEvent
import timer.TimerMode
import game.engine.GameEngineEvent
import logging.Logger

/**
 * Создает middleware, запускающий таймер ожидания события окончания игры
 */
fun createDelayedStartMiddleware(): Middleware<AppState> =
    object : Middleware<AppState> {

        override fun canHandle(action: Action): Boolean = action is FinishingGameMechanicAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            val finishingAction = action as FinishingGameMechanicAction
            // The timer action is dispatched before next is called, so the StartTimerAction runs
            // through the store before the finishing action reaches later middleware.
            store.dispatch(
                StartTimerAction(
                    ChoosePartnerContract,
                    duration = 5000,
                    mode = TimerMode.DELAY
                )
            )
            next(finishingAction)
        }

    }

/**
 * Создает middleware, сбрасывающий таймер ожидания при окончании игры
 */
fun createGameEndedCheckMiddleware(): Middleware<AppState> =
    object : Middleware<AppState> {

        override fun canHandle(action: Action): Boolean = action is FinishGameMechanicAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            val finishAction = action as FinishGameMechanicAction
            // The TimerEvent is dispatched only while a ChoosePartnerContract timer is present in
            // state.timers; with none, the finish action just passes on.
            if (store.state.timers.any { it is ChoosePartnerContract }) {
                store.dispatch(TimerEvent(ChoosePartnerContract))
            }
            next(finishAction)
        }
    }

/**
 * Создает middleware для проверки события окончания игры
 */
fun createFinishedEventValidation(logger: Logger): Middleware<AppState> =
    object : Middleware<AppState> {

        override fun canHandle(action: Action): Boolean = action is PlayerTurnTimerAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            val timerAction = action as PlayerTurnTimerAction
            // Only the ChoosePartnerContract tag means the finish action did not arrive in time.
            // The game is then finished with the stored reason.
            if (timerAction.timerTag is ChoosePartnerContract) {
                logger.warn("Validation", "CheckGameISNotFinishedMiddleware: finish event is nor received")
                // store.state.reason must be non-null at this point, because the !! throws
                // otherwise.
                store.dispatch(FinishGameMechanicAction(store.state.reason!!))
            }
            next(timerAction)
        }
    }

/**
 * Создает middleware для проверки на запрет работы движка игры после окончания игры
 */
fun createFinishedGameGuard(logger: Logger): Middleware<AppState> =
    createMiddleware { store, next, action ->
        val state = store.state
        // Blocks an action only when the game has started and is finished; a GameEngineEvent whose
        // isAllowedAfterFinish() returns true still goes through.
        if (state.isGameStarted && state.isFinished && !(action is GameEngineEvent && action.isAllowedAfterFinish())) {
            logger.warn("Validation", "CheckGameISNotFinishedMiddleware: Game engine marked as FINISHED, can't consume events, action: $action")
            // Returning without calling next drops the action, so nothing later in the chain sees
            // it.
            return@createMiddleware
        }
        next(action)
    }
