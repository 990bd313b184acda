package core.logic.client.game

import app.mechanics.FinishGameMechanicAction
import app.state.AppState
import game.reason.PlayerExitReason
import redux.Action

/**
 * The screens' redux game client: the engine's client (game.client.GameClient) of the player's
 * game, with the calls the screens make. exit() is the player's exit, as the engine's mechanic
 * sends it (PlayersViewModel.sendCurrentPlayer).
 */
class GameClient(private val client: game.client.GameClient, private val playerId: String) : game.client.GameClient by client {
    val redux = Redux()

    fun state(): AppState = state

    fun appState(): AppState = state

    fun exit() = dispatch(FinishGameMechanicAction(PlayerExitReason(playerId)))

    /** The store as the older screens reach it: redux.store.dispatch() is its dispatcher. */
    inner class Redux {
        val store get() = this

        fun dispatch(): (Action) -> Unit = client::dispatch
    }
}
