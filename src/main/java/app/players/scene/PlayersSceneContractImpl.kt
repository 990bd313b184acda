/*
 * Turns the game client's table-state and app-state streams into per-player view models for the
 * players scene. Each observe method maps one state flow to view models and then applies
 * distinctUntilChanged, so equal consecutive results are not re-emitted. The turn and message
 * streams also pass through waitUntilSceneActivated. The playerList snapshot and the
 * observePlayers stream both go through buildPlayerList, so they produce the same list. Nothing is
 * cached: each call builds a new flow from gameClient.
 */
package app.players.scene

import app.chat.scene.PlayersSceneContract
import app.player.view.PlayerMessageViewModel
import app.player.view.PlayerStateViewModel
import app.player.view.PlayerViewModel
import app.player.view.toGameStateViewModel
import app.player.view.toPlayerViewModel
import game.client.GameClient
import game.extensions.clientState
import game.extensions.currentPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import messages.Message
import messages.PlayerMessage
import messages.isTextMessage
import model.PlayerConnectionState
import model.findById
import app.table.FennelioTable

class PlayersSceneContractImpl(
    override val gameClient: GameClient
) : PlayersSceneContract, GameEngineSceneContract {

    /**
     * Connection state of one player; tables where that player's connection or its state is null
     * are dropped by mapNotNull rather than emitted.
     */
    override fun observePlayerConnectionStateById(playerId: String): Flow<PlayerConnectionState> {
        return gameClient.observeTableState()
            .mapNotNull { state ->
                state.players
                    .findById(playerId)
                    .state.connection
                    ?.state
            }
            .distinctUntilChanged()
    }

    /**
     * Rebuilds the player's view model on every table update, passing in that table's current
     * player id and party.
     */
    override fun observePlayerById(playerId: String): Flow<PlayerViewModel> {
        return gameClient.observeTableState()
            .map { state ->
                state.players
                    .findById(playerId)
                    .toPlayerViewModel(
                        currentPlayerId = state.currentPlayer().playerId,
                        party = state.gameInfo.party,
                    )
            }
            .distinctUntilChanged()
    }

    /**
     * Built from the client's current table on every read, with no caching.
     */
    override val playerList: List<PlayerViewModel>
        get() = buildPlayerList(gameClient.state.table)

    override fun observePlayers(): Flow<List<PlayerViewModel>> {
        return gameClient.observeTableState()
            .map { state -> buildPlayerList(state) }
            .distinctUntilChanged()
    }

    override fun observePlayerTurnById(playerId: String): Flow<PlayerStateViewModel> {
        return gameClient.observeTableState()
            .map { state ->
                state.players
                    .findById(playerId)
                    .toGameStateViewModel()
            }
            .distinctUntilChanged()
            .waitUntilSceneActivated()
    }

    override fun observePlayerTurns(): Flow<List<PlayerStateViewModel>> {
        return gameClient.observeTableState()
            .map { state ->
                state.players
                    .map { player ->
                        player.toGameStateViewModel()
                    }
            }
            .distinctUntilChanged()
            .waitUntilSceneActivated()
    }

    /**
     * Reads app state rather than table state because messages come from the client state; emits
     * null when no table exists or when the player has sent no text message.
     */
    override fun observePlayerMessageById(playerId: String): Flow<PlayerMessageViewModel?> {
        return gameClient.observeAppState()
            .map { state ->
                if (state.isTableExists) {
                    val player = state.table
                        .players
                        .findById(playerId)
                    findLastMessage(player.playerId, state.clientState().messages)
                        ?.let { PlayerMessageViewModel(it) }
                } else {
                    null
                }
            }
            .distinctUntilChanged()
            .waitUntilSceneActivated()
    }

    // Latest text message sent by the given player.
    private fun findLastMessage(playerId: String, messages: List<Message>): Message? {
        // The cast relies on the filter keeping only PlayerMessage instances. Returns the
        // last match in list order, or null on an empty list.
        return messages
            .filter { it.isTextMessage() }
            .filter { it is PlayerMessage }
            .map { it as PlayerMessage }
            .lastOrNull { it.playerId == playerId }
    }

    /**
     * Keeps table order, and gives every model the current player id and party from the same
     * table, so all models in one list agree on them.
     */
    private fun buildPlayerList(state: FennelioTable): List<PlayerViewModel> {
        return state.players
            .map { player ->
                player.toPlayerViewModel(
                    currentPlayerId = state.currentPlayer().playerId,
                    party = state.gameInfo.party,
                )
            }
    }

}
