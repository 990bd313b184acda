/*
 * Passes each client action down the chain, then derives follow-up actions from the table and
 * dispatches them. The table is read from the state taken just before the action was forwarded,
 * with that read and the forwarding done under the shared lock. The follow-up actions come from
 * game logic on a background task. They are then dispatched back on the main context in list
 * order. Actions that are not BaseClientAction are declined via canHandle.
 */
package app.redux.middleware

import action.PlayerConnectionUpdateAction
import app.action.BaseClientAction
import app.action.CardFromClientAction
import app.action.CombinationChoiceFromClientAction
import app.action.ExitFromClientAction
import app.action.MessageFromClientAction
import app.action.PartnerSelectedFromClientAction
import app.action.PlayerReadyFromClientAction
import app.action.SuitChoiceFromClientAction
import async.AsyncProvider
import app.mechanics.TrumpMechanicAction
import app.state.AppState
import app.table2.CardOnTable
import logic.GameLogic
import model.PlayerConnectionState
import redux.Action
import redux.Middleware
import redux.Store
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// Guards reading the state together with passing the action down the chain.
val lock = ReentrantLock()

fun createConsumeMiddleware(
    asyncProvider: AsyncProvider,
    gameLogic: GameLogic
) = object : Middleware<AppState> {

    // Only BaseClientAction instances are accepted, which lets handle cast without a check.
    override fun canHandle(action: Action) = action is BaseClientAction

    override fun handle(
        store: Store<AppState>,
        next: (Action) -> Unit,
        action: Action
    ) {
        action as BaseClientAction

        // State is read before next, so the table is the one held before this action was passed
        // down; holding the lock keeps that read and the forwarding together.
        val table = lock.withLock {
            val state = store.state
            next(action)
            state.table
        }

        // handle returns before the follow-up actions are built or dispatched.
        asyncProvider.launchBackground {

            val actions = when (action) {
                is MessageFromClientAction ->
                    listOfNotNull(gameLogic.createMessageAction(action, table.players))

                is PartnerSelectedFromClientAction ->
                    listOf(gameLogic.createShowAction(action, table.players))

                is PlayerReadyFromClientAction ->
                    listOf(gameLogic.createOpenAction(action))

                is SuitChoiceFromClientAction -> {
                    val roundAction = gameLogic.createRoundState(action, table.players, table.config)
                    // The trump mechanic action is added only when the round has a suit;
                    // listOfNotNull drops the null.
                    listOfNotNull(roundAction, roundAction.suit?.let(::TrumpMechanicAction))
                }

                is CombinationChoiceFromClientAction -> {
                    listOf(gameLogic.createTableAction(action, table))
                }

                is CardFromClientAction -> {
                    val list = mutableListOf<Action>()

                    // The new card's index is the count already on the table, so with two cards
                    // down it gets index 2.
                    val cardOnTable = CardOnTable(action.playerId, table.cardsOnTable.size, action.card)
                    val newCardsOnTable = table.cardsOnTable + cardOnTable

                    list += gameLogic.createTurnState(action, newCardsOnTable, table.players, table.config)

                    // The action is applied and the party advanced only once the cards on the
                    // table equal the number of seats. applyAction may add nothing.
                    if (newCardsOnTable.size == table.config.playersMode.playerCount) {
                        gameLogic.applyAction(
                            action,
                            table.gameInfo.party,
                            newCardsOnTable,
                            table.players,
                            table.config
                        )?.let { list += it }
                        // advanceParty's actions always follow the applyAction result in the list,
                        // so they are dispatched after it.
                        list += gameLogic.advanceParty(
                            action,
                            table.gameInfo.party,
                            newCardsOnTable,
                            table.players,
                            table.config
                        )
                    }
                    list
                }

                is ExitFromClientAction ->
                    listOf(PlayerConnectionUpdateAction(PlayerConnectionState.LEFT, action.playerId))
            }

            // Dispatch happens on the main context, one action at a time in list order.
            asyncProvider.withMainContext {
                actions.forEach { store.dispatch(it) }
            }
        }
    }
}
