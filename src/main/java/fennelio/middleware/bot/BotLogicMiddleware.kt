/*
 * Intercepts AskBotAction in the store's middleware chain and answers it asynchronously. A
 * BotActionFactory builds the bot's move from the current table, and then the original action is
 * passed down the chain before the bot's action is dispatched.
 */
package fennelio.middleware.bot

import action.AskBotAction
import app.config.BotReduxConfig
import app.state.AppState
import bot.logic.BotActionFactory
import async.AsyncProvider
import redux.Action
import redux.Middleware
import redux.Store

fun botLogicMiddleware(
    asyncProvider: AsyncProvider,
    playerAnswerInteractor: BotActionFactory,
    botConfig: BotReduxConfig,
) = object : Middleware<AppState> {
    override fun canHandle(action: Action): Boolean = action is AskBotAction

    override fun handle(
        store: Store<AppState>,
        next: (Action) -> Unit,
        action: Action,
    ) {
        val askBot = action as AskBotAction
        asyncProvider.launchAsync {
            val state = store.state
            val botAction =
                playerAnswerInteractor.createBotAction(
                    askBot.playerId,
                    state.table,
                    botConfig = botConfig,
                )
            val job =
                asyncProvider.launch {
                    // askBot reaches later middleware before the bot's answer is dispatched.
                    next(askBot)
                    store.dispatch(botAction)
                }
            job.join()
        }
    }
}
