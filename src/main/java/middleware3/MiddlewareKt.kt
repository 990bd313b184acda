/*
 * Redux-style middleware that, after each TurnAction is passed down the chain, may dispatch a
 * CardPutAction for the current player. canHandle limits it to TurnAction. handle forwards the
 * action first, then reads the table and dispatches whatever lastCardAction returns.
 */
package middleware3

import app.action3.CardPutAction
import app.mechanics.TurnAction
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState
import app.table.FennelioTable
import bot.logic.BotCombinationAvailability
import cards2.ProcessingCard
import model.findById

fun createMiddleware(
    currentPlayerId: String,
    lastCardInteractor: BotCombinationAvailability
): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is TurnAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val turnAction = action as TurnAction
        // The action goes down the chain before the table is read, so the table is the state after
        // next returns.
        next(turnAction)

        val table = store.state.table
        lastCardAction(turnAction, currentPlayerId, table, lastCardInteractor)?.let {
            store.dispatch(it)
        }
    }
}


/**
 * Puts the current player's first card when the interactor allows it
 * under the table's rules; otherwise returns null.
 */
private fun lastCardAction(
    action: TurnAction,
    currentPlayerId: String,
    table: FennelioTable,
    lastCardInteractor: BotCombinationAvailability
): Action? {
    // Only the first id in the action is checked; an action with no ids, or one for another
    // player, yields null.
    val playerId = action.getPlayerIds().firstOrNull() ?: return null
    if (currentPlayerId != playerId) return null

    val player = table.players.findById(playerId)
    return if (lastCardInteractor.canPlayCombination(player, table.config.rules)) {
        // first() throws if the player has no cards.
        CardPutAction(card = ProcessingCard(player.cards.first(), null))
    } else null
}
