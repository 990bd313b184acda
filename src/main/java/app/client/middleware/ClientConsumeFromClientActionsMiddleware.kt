/*
 * Passes every client action down the middleware chain, and when the saved table carries a version
 * that VersionCheck rejects, it also derives a follow-up game action. In that case it reads the
 * table under a shared lock while the action is forwarded. GameLogic builds the follow-up on a
 * background task, and any result is dispatched back to the store through a separate launch.
 */
package app.client.middleware

import app.action.BaseClientAction
import app.action.CardFromClientAction
import app.action.CombinationChoiceFromClientAction
import app.action.MessageFromClientAction
import app.action.PartnerSelectedFromClientAction
import app.action.PlayerReadyFromClientAction
import app.action.SuitChoiceFromClientAction
import app.table2.CardOnTable
import async.AsyncProvider
import app.state.AppState
import logic.GameLogic
import redux.Action
import redux.Middleware
import redux.Store
import store.core.VersionCheck
import versions.parseVersion
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * This lock is top-level and public, so any code holding it is serialized with the
 * forward-and-read step in handle.
 */
val lock = ReentrantLock()

fun clientConsumeFromClientActionsMiddleware(
    gameMechanicLogicInteractor: GameLogic,
    asyncProvider: AsyncProvider,
) = object : Middleware<AppState> {

    override fun canHandle(action: Action) = action is BaseClientAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val clientAction = action as BaseClientAction
        val version = store.state.savedTable?.version

        // A missing version takes the plain path, as does a supported one; only an unsupported
        // version leads to the follow-up derivation.
        if (version == null || VersionCheck.isSupportedVersion(parseVersion(version))) {
            next(clientAction)
        } else {
            // The state is captured before passing the action on; its table is read afterwards.
            lock.withLock {
                store.state.also { next(clientAction) }.table
            }.let { table ->
                asyncProvider.launchBackground {
                    val action = when (clientAction) {
                        is MessageFromClientAction -> gameMechanicLogicInteractor.createMessageAction(clientAction, table.players)
                        is PartnerSelectedFromClientAction -> gameMechanicLogicInteractor.createShowAction(clientAction, table.players)
                        is PlayerReadyFromClientAction -> gameMechanicLogicInteractor.createOpenAction(clientAction)
                        is SuitChoiceFromClientAction -> gameMechanicLogicInteractor.createRoundState(clientAction, table.players, table.config)
                        is CombinationChoiceFromClientAction -> gameMechanicLogicInteractor.createTableAction(clientAction, table)
                        is CardFromClientAction -> {
                            // The appended card gets the count before adding, so with two cards
                            // already on the table it gets 2 and the list passed on holds three.
                            val cardsOnTable = table.cardsOnTable + CardOnTable(
                                clientAction.playerId,
                                table.cardsOnTable.size,
                                clientAction.card
                            )
                            gameMechanicLogicInteractor.createTurnState(clientAction, cardsOnTable, table.players, table.config)
                        }

                        else -> null
                    }

                    // Action types outside the listed cases yield null, so nothing is dispatched
                    // for them.
                    action?.let {
                        asyncProvider.launch {
                            store.dispatch(it)
                        }
                    }
                }
            }
        }
    }
}
