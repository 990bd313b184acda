/*
 * Turns local-player requests into actions dispatched through the inherited gameClient: resuming a
 * saved table, leaving, or starting a new party. Each method builds one action and dispatches it
 * at once, keeping no state between calls beyond the constructor values. It also exposes the flows
 * of two injected interactors.
 */
package players

import app.chat.scene.PlayersSceneContract
import app.game.mechanic.BaseGameMechanic
import app.mechanics.ContinueGameMechanicAction
import app.mechanics.FinishGameMechanicAction
import app.mechanics.StartGameMechanicAction
import app.player.view.ClientAppSavedState
import app.scoring.ScoringLogic
import app.table.scene.SeatOrderReducer
import app.config.ClientConfig
import config.GameConfig
import game.client.GameClient
import game.extensions.currentPlayer
import game.reason.PlayerExitReason
import game.reason.PlayerReturnsReason
import game.rules.ActionHandler
import game.rules.RoundController
import ids.IdGenerator
import model.GameUserInfo
import model.findById
import utils.colocalize

class PlayersViewModel(
    private val currentPlayerId: String,
    private val persistentAppStateInteractor: ActionHandler,
    private val statisticsInteractor: RoundController,
    gameClient: GameClient,
    clientConfig: ClientConfig,
    playersSceneContract: PlayersSceneContract,
    teamsMechanicReducer: SeatOrderReducer,
    pointsInteractor: ScoringLogic
) : BaseGameMechanic(
    gameClient = gameClient,
    clientConfig = clientConfig,
    sceneContract = playersSceneContract,
    teamsMechanicReducer = teamsMechanicReducer,
    pointsInteractor = pointsInteractor,
) {
    /**
     * Calls flow() on the interactor on every access rather than once at construction.
     */
    val appStateFlow get() = persistentAppStateInteractor.flow()
    val statisticsFlow get() = statisticsInteractor.flow()

    /**
     * The player who was current in the saved table is read before the table is rebuilt and
     * becomes the returning player.
     */
    fun applyState(state: ClientAppSavedState, config: GameConfig, users: List<GameUserInfo>) {
        val previousTableState = state.table
        val currentPlayer = previousTableState.currentPlayer()

        // zip pairs by position and stops at the shorter list, so with 4 saved players and 3 users
        // the table keeps 3 players; users must follow seat order.
        val players = previousTableState.players.zip(users) { tablePlayer, user ->
            tablePlayer.copy(userInfo = user)
        }

        // Only these four config fields change; the rest of the saved config and table is kept.
        val newTableState = previousTableState.copy(
            config = previousTableState.config.copy(
                rules = config.rules,
                rulesSetType = config.rulesSetType,
                options = config.options,
                timeoutTimeMillis = config.timeoutTimeMillis
            ),
            players = players
        )

        gameClient.dispatch(
            ContinueGameMechanicAction(
                newTableState,
                PlayerReturnsReason(currentPlayer.playerId),
                state.clientState
            )
        )
    }

    /**
     * Ends the mechanic with the local player's id as the exiting player.
     */
    fun sendCurrentPlayer() {
        gameClient.dispatch(FinishGameMechanicAction(PlayerExitReason(currentPlayerId)))
    }

    fun createParty(id: String, users: List<GameUserInfo>, config: GameConfig) {
        // A fresh id from IdGenerator, separate from the id argument dispatched alongside it.
        val party = IdGenerator.next()
        // The last user becomes owner; an empty users list makes last() throw
        // NoSuchElementException.
        val owner = users.last().playerId

        // The table takes its first player as this seat, so the users are turned to lead with it,
        // as a table is turned for each player (UserActionPayload.playersOrder).
        gameClient.dispatch(StartGameMechanicAction(config, id, party, owner, users colocalize users.findById(currentPlayerId)))
    }
}
