/*
 * Two middlewares take a played card through combination announcing. On a CardPutAction,
 * clientCheckCombinationsMiddleware first lets the action through. It then checks the current
 * player's unverified combinations off the main thread and dispatches one of two actions on it: a
 * CombinationToAnnounceAction offering combinations, or a CardFromClientAction playing the card.
 * The player's answer comes back as an AnnouncedCombinationAction, which
 * checkCombinationsMiddleware sorts into kept and canceled lists. If a card is still pending, it
 * sends a new CardPutAction, so the check repeats until nothing new is left to offer.
 */
package app.middleware2

import app.action.CardFromClientAction
import app.action.CombinationChoiceFromClientAction
import app.action3.AnnouncedCombinationAction
import app.action3.CardPutAction
import app.action3.CombinationToAnnounceAction
import app.combination.toSnapshot
import game.extensions.currentPlayer
import game.extensions.clientState
import async.AsyncProvider
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState
import table.combinations.CombinationCheckerProvider

fun checkCombinationsMiddleware(): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is AnnouncedCombinationAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        action as AnnouncedCombinationAction
        val clientData = store.state.clientState()
        next(action)
        // requireNotNull throws IllegalArgumentException when the client state holds no pending
        // combinations.
        val combinations = requireNotNull(clientData.combinations)
        // Declined combinations always count as canceled here, and an
        // empty list stands in for null.
        var canceledCombinations = combinations.declinedCombinations ?: emptyList()

        // Accepted combinations are kept, and offered ones join them only when the player
        // accepted; otherwise they join the canceled ones.
        var fullList = combinations.acceptedCombinations ?: emptyList()

        // Example: accepted [A], declined [D], offered [B]. Accepting gives fullList [A, B] and
        // canceled [D]; declining gives fullList [A] and canceled [D, B]. Both are read-only List
        // vars, so += builds a new list each time.
        if (action.isAccepted) {
            fullList += combinations.combinations
        } else {
            canceledCombinations += combinations.combinations
        }

        val processingCard = clientData.processingCard
        // With a card waiting, the updated lists go back through CardPutAction, so
        // clientCheckCombinationsMiddleware runs its check again and skips what was just answered.
        if (processingCard != null) {
            store.dispatch(CardPutAction(processingCard, fullList, canceledCombinations))
        } else {
            store.dispatch(
                    CombinationChoiceFromClientAction(
                            store.state.table.currentPlayer().playerId,
                            action.isAccepted
                    )
            )
        }
    }
}

fun clientCheckCombinationsMiddleware(
        asyncProvider: AsyncProvider,
        combinationCheckerProvider: CombinationCheckerProvider
): Middleware<AppState> =
        object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is CardPutAction

    override fun handle(
            store: Store<AppState>,
            next: (Action) -> Unit,
            action: Action
    ) {
        action as CardPutAction

        next(action)

        // The store state is read inside the launched block, after next has already run.
        asyncProvider.launch {
            val table = store.state.table
            val currentPlayer = table.currentPlayer()
            val playerCombinations = currentPlayer.points.combinations
            val valuableCombinations = combinationCheckerProvider.filterNotVerified(playerCombinations)

            val combinations = valuableCombinations.map { it.toSnapshot() }

            val acceptedCombinations = action.acceptedCombinations ?: emptyList()
            val declinedCombinations = action.declinedCombinations ?: emptyList()

            // A trick with no card on the table yet counts as finishing.
            val finishing = table.cardsOnTable.isEmpty()
            val nextAction: Action = when {
                // isNotEmpty is needed because all is true on an empty list. Example: on a
                // finishing trick with unverified [X, Y] and nothing answered, both are offered
                // together. Once either appears in a list, this branch fails and only the played
                // card is checked.
                finishing && combinations.isNotEmpty() &&
                        combinations.all { combination ->
                            acceptedCombinations.none { it == combination } &&
                                    declinedCombinations.none { it == combination }
                        } ->
                    CombinationToAnnounceAction(combinations, acceptedCombinations, declinedCombinations)

                else -> {
                    // Searches the player's combinations for one containing the played card,
                    // passing the table's protectBella rule along.
                    val acceptedCombinationCandidate = combinationCheckerProvider.findCombinationWithCard(
                            action.card.gameCard,
                            playerCombinations,
                            table.config.rules.protectBella
                    )?.toSnapshot()

                    // Only a combination that was neither accepted nor declined yet is offered
                    if (acceptedCombinationCandidate != null &&
                            acceptedCombinations.none { it == acceptedCombinationCandidate } &&
                            declinedCombinations.none { it == acceptedCombinationCandidate }
                    ) {
                        CombinationToAnnounceAction(
                                combinations = listOf(acceptedCombinationCandidate),
                                acceptedCombinations = acceptedCombinations,
                                declinedCombinations = declinedCombinations
                        )
                    } else {
                        // An empty accepted list is sent as null.
                        CardFromClientAction(
                                currentPlayer.playerId,
                                action.card.gameCard,
                                if (acceptedCombinations.isEmpty()) null else acceptedCombinations
                        )
                    }
                }
            }
            // The action chosen off the main thread is dispatched through launchMain.
            asyncProvider.launchMain { store.dispatch(nextAction) }
        }
    }
}
