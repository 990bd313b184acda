/*
 * Builds a middleware that validates each card put against the current player and the table. It
 * lets only valid puts continue, and it replaces an invalid put with an info message describing
 * the validation result instead of calling next.
 */
package middleware

import app.action3.CardPutAction
import app.action3.InfoMessageAction
import app.state.AppState
import game.extensions.currentPlayer
import game.messages.MessageFactory
import game.rules.CardValidator
import logging.Logger
import redux.Action
import redux.Middleware
import redux.Store

fun createValidateCardMiddleware(
    putCardValidatorInteractor: CardValidator,
    messageFactory: MessageFactory,
    logger: Logger,
): Middleware<AppState> = object : Middleware<AppState> {
    // Counts consecutive invalid puts for this middleware instance, and a valid put resets it to
    // zero.
    private var invalidCount = 0
    override fun canHandle(action: Action): Boolean = action is CardPutAction
    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        action as CardPutAction
        val state = store.state
        val player = state.table.currentPlayer()
        val validation = putCardValidatorInteractor.validate(
            action.card.gameCard,
            player,
            state.table,
        )
        if (validation != null) invalidCount++ else invalidCount = 0
        // Counts 1 to 3 stay silent; from the fourth invalid put in a row, every further one logs
        // until a valid put resets the count.
        if (invalidCount > 3) {
            logger.warn(message = "validateCardMiddleware: card is not valid for the third time, please check")
        }
        if (validation != null) {
            store.dispatch(InfoMessageAction(messageFactory.createValidationMessage(validation)))
        } else {
            next(action)
        }
    }
}
