/*
 * Schedules and re-triggers bot turns as redux middleware. botTurnMiddleware reacts to actions
 * carrying player ids: for each bot player that must act, it dispatches a delayed StartTimerAction
 * tagged with PlayerTurnTimerTag. The delay comes from getBotDelay, which may fall back to
 * getBotDelayRandomized. botReconnectMiddleware instead dispatches a TimerEvent at once for a
 * client action from a bot-enabled player. Both pass the incoming action on only after their own
 * dispatches.
 */
package app.botturn

import app.config.BotReduxConfig
import app.action.ClientAction
import config.GameConfig
import fennelio.game.FennelioPlayer
import bot.logic.BotCombinationAvailability
import app.mechanics.PlayerIdsMechanicAction
import app.state.AppState
import model.findById
import redux.Action
import redux.Middleware
import redux.Store
import timer.StartTimerAction
import timer.TimerEvent
import timer.TimerMode
import app.turn.ActionResolver
import kotlin.random.Random

/**
 * Starts a delayed turn timer for every bot-controlled player named by the action.
 */
fun botTurnMiddleware(
    botConfig: BotReduxConfig,
    playerTurnInteractor: ActionResolver,
    lastCardInteractor: BotCombinationAvailability,
    isEnableBotForPlayer: (String) -> Boolean
): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action): Boolean {
        return action is PlayerIdsMechanicAction
    }

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val mechanicAction = action as PlayerIdsMechanicAction

        val table = store.state.table
        val activePlayerIds = mechanicAction.getPlayerIds()

        // Only ids the predicate accepts get a timer; other players named by the action are left
        // alone here.
        val botIds = activePlayerIds.filter { isEnableBotForPlayer(it) }
        for (id in botIds) {
            val botPlayer = table.players.findById(id)
            // A bot that can skip the combination under the table rules gets no timer at all.
            if (!lastCardInteractor.canSkipCombination(botPlayer, table.config.rules)) {
                val gamePlayer = playerTurnInteractor.resolveAction(mechanicAction, table.players, table.gameInfo.party)
                // If no player is resolved there is no turn to time, so this bot is skipped and
                // the loop moves on.
                if (gamePlayer == null) continue
                // The timer tag pairs the bot id with the resolved player's tag; a Random is
                // passed only when thinking-delay simulation is on, so otherwise the delay is
                // fixed.
                store.dispatch(
                    StartTimerAction(PlayerTurnTimerTag(id, gamePlayer.tag),
                        getBotDelay(
                            table.players.findById(id),
                            table.config,
                            botConfig.isDelayForBot,
                            if (botConfig.simulateBotThinkingDelay) Random.Default else null
                        ),
                        mode = TimerMode.DELAY)
                )
            }
        }

        next(mechanicAction)
    }
}

/**
 * Dispatches a bot timer event for the action's player
 */
fun botReconnectMiddleware(isEnableBotForPlayer: (String) -> Boolean): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action): Boolean {
        return action is ClientAction
    }

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val mechanicAction = action as ClientAction
        // For players without a bot the action is only forwarded.
        if (isEnableBotForPlayer(mechanicAction.playerId)) {
            store.dispatch(
                TimerEvent(PlayerTurnTimerTag(
                    mechanicAction.playerId,
                    store.state.table.players.findById(mechanicAction.playerId).state.tagOrEmpty)))
        }
        next(mechanicAction)
    }
}

/**
 * A player whose client is still live gets the full turn time unless bot delay is forced;
 * otherwise the bot delay from the config is used.
 */
fun getBotDelay(player: FennelioPlayer, config: GameConfig, isDelayForBot: Boolean, random: Random?): Long =
    if (!isDelayForBot && player.state.connection?.state?.isLive == true)
        /**
         * With bot delay not forced and a live connection, a timeout of 30000 yields 30000
         * whatever timeForBotMillis is; a null connection counts as not live.
         */
        config.timeoutTimeMillis.toLong()
    else
        getBotDelayRandomized(random, config.options.timeForBotMillis.toLong())

/**
 * Picks a random delay between one second and [timeForBot], or returns [timeForBot] as is.
 */
fun getBotDelayRandomized(random: Random?, timeForBot: Long): Long {
    // Random.nextLong excludes the upper bound, so timeForBot 5000 gives a value in 1000..4999;
    // with a null random, or timeForBot at or below 1000, timeForBot is returned unchanged.
    return if (random != null && timeForBot > 1000L) random.nextLong(1000L, timeForBot) else timeForBot
}
