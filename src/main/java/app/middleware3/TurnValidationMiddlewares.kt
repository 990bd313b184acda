/*
 * Gates player actions on whose turn it is, using the players that filterActive keeps from
 * state.table.players. Client and current-turn actions are passed on only when their playerId is
 * among those players. Next-player actions are passed on only when none of their ids is among
 * them. A rejected action is logged with each active player's id and isInProgress() flag and is
 * not passed to next. Each factory takes predicates that skip the check when all of them return
 * true for the state and action.
 */
package app.middleware3

import app.action.ClientAction
import app.mechanics.CurrentTurnMechanicAction
import app.mechanics.PlayerIdsMechanicAction
import app.state.AppState
import redux.Action
import redux.Middleware
import redux.Store
import logging.Logger
import model.filterActive

/**
 * Создает middleware для проверки очередности после ответа игрока
 * (для action на основе [ClientAction]
 */
fun createClientTurnCheck(
    disableClientTurnCheckWhen: List<AppState.(Action) -> Boolean> = emptyList(),
    logger: Logger
): Middleware<AppState> =
    object : Middleware<AppState> {

        override fun canHandle(action: Action): Boolean = action is ClientAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            val clientAction = action as ClientAction
            val state = store.state
            when {
                // проверка пропускается, если выполнены все условия
                disableClientTurnCheckWhen.all { it(state, clientAction) } -> next(clientAction)
                else -> {
                    val activePlayers = state.table.players.filterActive()
                    // With active players A and B, an action from A passes, while one from C is
                    // logged and dropped.
                    if (activePlayers.map { it.playerId }.contains(clientAction.playerId).not()) {
                        logger.warn(
                            "Validation",
                            "CheckValidAnswerFromPlayerMiddleware: Unexpected playerId: expected = ${activePlayers
                                .map { it.playerId to it.state.isInProgress() }}; \nactual = ${clientAction.playerId}, action: $clientAction"
                        )
                    } else {
                        next(clientAction)
                    }
                }
            }
        }
    }

/**
 * Создает middleware для проверки текущего активного игрока
 * (для action на основе [CurrentTurnMechanicAction]
 */
fun createCurrentPlayerTurnCheck(
    disableClientTurnCheckWhen: List<AppState.(Action) -> Boolean> = emptyList(),
    logger: Logger
): Middleware<AppState> =
    object : Middleware<AppState> {

        override fun canHandle(action: Action): Boolean = action is CurrentTurnMechanicAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            val turnAction = action as CurrentTurnMechanicAction
            val state = store.state
            when {
                // проверка пропускается, если выполнены все условия
                disableClientTurnCheckWhen.all { it(state, turnAction) } -> next(turnAction)
                else -> {
                    val activePlayers = state.table.players.filterActive()
                    // Same rule as for client actions, applied to the playerId of a
                    // CurrentTurnMechanicAction.
                    if (activePlayers.map { it.playerId }.contains(turnAction.playerId).not()) {
                        logger.warn(
                            "Validation",
                            "CheckValidCurrentPlayerTurnMiddleware: Unexpected playerId: expected = ${activePlayers
                                .map { it.playerId to it.state.isInProgress() }}; \nactual = ${turnAction.playerId}, action: $turnAction"
                        )
                    } else {
                        next(turnAction)
                    }
                }
            }
        }
    }

/**
 * Создает middleware для проверки следующего активного игрока
 * (для action на основе [PlayerIdsMechanicAction]
 */
fun createNextPlayerTurnCheck(
    disableClientTurnCheckWhen: List<AppState.(Action) -> Boolean> = emptyList(),
    logger: Logger
): Middleware<AppState> =
    object : Middleware<AppState> {

        override fun canHandle(action: Action): Boolean = action is PlayerIdsMechanicAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            val playerIdsAction = action as PlayerIdsMechanicAction
            val state = store.state
            when {
                // проверка пропускается, если выполнены все условия
                disableClientTurnCheckWhen.all { it(state, playerIdsAction) } -> next(playerIdsAction)
                else -> {
                    val activePlayers = state.table.players.filterActive()
                    val activePlayersIds = activePlayers.map { it.playerId }
                    // Passes when there are no active players or when none of the action's ids is
                    // active yet. With active player A, ids [B, C] pass, while ids [A, B] are
                    // logged as a turn already set and dropped.
                    if (activePlayersIds.isEmpty() || activePlayersIds.any { playerIdsAction.getPlayerIds().contains(it) }.not()) {
                        next(playerIdsAction)
                    } else {
                        logger.warn(
                            "Validation",
                            "CheckValidNextPlayerTurnMiddleware: Player turn is already set for that player: expected = ${activePlayers
                                .map { it.playerId to it.state.isInProgress() }}; \nactual = ${playerIdsAction.getPlayerIds()}, action: $playerIdsAction"
                        )
                    }
                }
            }
        }
    }
