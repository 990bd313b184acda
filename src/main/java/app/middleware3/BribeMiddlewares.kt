package app.middleware3

import app.mechanics.PutCardMechanicAction
import app.state.AppState
import redux.Action
import redux.Middleware
import redux.Store
import logging.Logger

/**
 * Создает middleware для проверки дубликата карты в взятках
 */
fun createDuplicateBribeCardCheck(logger: Logger): Middleware<AppState> =
    object : Middleware<AppState> {

        override fun canHandle(action: Action): Boolean = action is PutCardMechanicAction

        override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
            val putCardAction = action as PutCardMechanicAction
            val state = store.state
            if (state.isGameStarted) {
                val bribes = state.table.bribes.filter {
                    // A card counts as a duplicate when any earlier bribe holds a card whose
                    // card equals the played card. A duplicate is only logged.
                    it.cards.map { bribeCard -> bribeCard.card }.contains(putCardAction.card)
                }
                if (bribes.isNotEmpty()) {
                    logger.warn(
                        "Validation",
                        "Card already exists in previous bribes, card = ${putCardAction.card}, bribes = $bribes"
                    )
                }
            }
            // The action is always forwarded: after a duplicate, and also before the game has
            // started.
            next(putCardAction)
        }
    }
