/*
 * Supplies a scene module that adds no epics and three bot middlewares, with collaborators taken
 * from the Kodein container. Each read of middlewares builds a new list and a new player filter.
 * The turn and reconnect middlewares share that filter, while the logic middleware gets the async
 * provider, action factory and bot config instead.
 */
package app.game.turns

import app.botturn.botReconnectMiddleware
import app.botturn.botTurnMiddleware
import app.config.BotReduxConfig
import bot.logic.BotCombinationAvailability
import bot.logic.BotActionFactory
import app.turn.ActionResolver
import async.AsyncProvider
import fennelio.middleware.bot.botLogicMiddleware
import org.kodein.di.DI
import org.kodein.di.instance
import redux.Epic
import redux.Middleware
import app.state.AppState

class BotRulesProvider(
    di: DI,
    private val enableBotForPlayersIds: List<String>? = null,
    private val disableBotForPlayersIds: List<String>? = null
) : SceneModule {

    /**
     * Kodein's by-instance delegates resolve lazily, so a missing binding fails on first access
     * rather than at construction.
     */
    private val playerTurnInteractor: ActionResolver by di.instance()

    private val lastCardInteractor: BotCombinationAvailability by di.instance()

    private val playerAnswerInteractor: BotActionFactory by di.instance()

    private val asyncProvider: AsyncProvider by di.instance()

    private val botConfig: BotReduxConfig by di.instance()

    override val epics: List<Epic<AppState>> get() = emptyList()

    override val middlewares: List<Middleware<AppState>>
        get() {

            // A player qualifies when the enable list is null or contains the id, and the disable
            // list is null or lacks it; for example, enable ["a"] with disable ["a"] rejects "a",
            // and both null accepts everyone.
            val canBotPlayForThisHuman = { playerId: String ->
                (enableBotForPlayersIds?.contains(playerId) ?: true) && ((disableBotForPlayersIds?.contains(playerId) ?: false).not())
            }

            return listOf(
                botTurnMiddleware(botConfig, playerTurnInteractor, lastCardInteractor, canBotPlayForThisHuman),
                botReconnectMiddleware(canBotPlayForThisHuman),
                botLogicMiddleware(asyncProvider, playerAnswerInteractor, botConfig),
            )
        }
}
