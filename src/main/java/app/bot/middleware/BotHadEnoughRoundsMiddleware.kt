package app.bot.middleware

import app.action.CardFromClientAction
import app.mechanics.TurnAction
import app.state.AppState
import bot.logic.BotCombinationAvailability
import model.findById
import redux.Action
import redux.Middleware
import redux.Store

/**
 * A player whose hand is down to its last card, with no combination to announce with it, has had
 * enough rounds: the card is put at once (the bot turn middleware starts no timer for it).
 */
fun createBotHadEnoughRoundsMiddleware(lastCardInteractor: BotCombinationAvailability): Middleware<AppState> =
    object : Middleware<AppState> {
        override fun canHandle(action: Action) = action is TurnAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            next(action)
            val table = store.state.table
            (action as TurnAction).getPlayerIds().map { table.players.findById(it) }
                .filter { lastCardInteractor.canSkipCombination(it, table.config.rules) }
                .forEach { store.dispatch(CardFromClientAction(it.playerId, it.cards.first(), null)) }
        }
    }
