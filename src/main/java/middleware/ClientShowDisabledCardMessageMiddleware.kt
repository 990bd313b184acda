/*
 * Builds a middleware that, for a disabled-card action on an earn-point scene, asks the card
 * validator why the current player cannot put that card and dispatches an info message built from
 * the result. A null result means the card is valid, so only a warning is logged. On any scene the
 * action is passed to next afterwards.
 */
package middleware

import app.action3.DisabledCardAction
import app.action3.InfoMessageAction
import app.sceneinfo.isEarnPointScene
import app.state.AppState
import game.extensions.currentPlayer
import game.messages.MessageFactory
import game.rules.CardValidator
import logging.Logger
import redux.Action
import redux.Middleware
import redux.Store

fun createClientShowDisabledCardMessageMiddleware(
    putCardValidatorInteractor: CardValidator,
    messageFactory: MessageFactory,
    logger: Logger,
): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action): Boolean = action is DisabledCardAction
    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        action as DisabledCardAction
        val state = store.state
        if (state.table.sceneInfo.sceneId.isEarnPointScene()) {
            val validation = putCardValidatorInteractor.validate(
                playerCard = action.card,
                player = state.table.currentPlayer(),
                table = state.table,
            )
            if (validation != null) {
                // Dispatched before next is called for the disabled-card action.
                store.dispatch(InfoMessageAction(messageFactory.createValidationMessage(validation)))
            } else {
                logger.warn(message = "clientShowDisabledCardMessageMiddleware: card is valid, please check")
            }
        }
        next(action)
    }
}
