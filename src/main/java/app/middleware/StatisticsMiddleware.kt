/*
 * Once a PartyEndedAction has passed down the chain, this reports the current player's party
 * result in the background. When the game has also ended, it reports the game result as well.
 */
package app.middleware

import async.AsyncProvider
import game.rules.RoundController
import party.action.PartyEndedAction
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

/**
 * Send statistics when party finished
 */
internal fun statisticsMiddleware(
        asyncProvider: AsyncProvider,
        currentPlayerId: String,
        clientStatisticsInteractor: RoundController,
) = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is PartyEndedAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val partyEndedAction = action as PartyEndedAction

        next(partyEndedAction)

        asyncProvider.launch {
            // The party report takes three flags: whether this player earned the biggest point, is
            // among the party winners, or is among the game losers. A null gameLosers counts as
            // not a loser.
            val isEarnedBiggestPoint = currentPlayerId == partyEndedAction.earnedBiggestPointPlayerId
            val isPartyWinner = partyEndedAction.partyWinners.contains(currentPlayerId)
            val isGameLoser = partyEndedAction.gameLosers?.contains(currentPlayerId) == true
            clientStatisticsInteractor.sendPartyStatistics(isGameLoser, isPartyWinner, isEarnedBiggestPoint)

            // A null gameWinners skips the game report entirely. When the list is present, a
            // player who is not in it is reported as a non-winner.
            partyEndedAction.gameWinners?.contains(currentPlayerId)?.let { isGameWinner ->
                clientStatisticsInteractor.sendGameStatistics(isGameWinner)
            }
        }
    }
}
