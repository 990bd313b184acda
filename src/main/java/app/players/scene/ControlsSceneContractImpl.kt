/*
 * Turns the game client's app-state stream into an enabled flag for scene controls, emitting only
 * when the flag changes. ProgressContract calls go to the instance passed in, so this class adds
 * only the flag logic.
 */
package app.players.scene

import app.chat.scene.FlagSource
import app.chat.scene.ProgressContract
import app.config.isCreated
import app.sceneinfo.isSceneWithCards
import game.client.GameClient
import game.extensions.currentPlayer
import game.extensions.clientState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ControlsSceneContractImpl(
    private val gameClient: GameClient,

    progressContract: ProgressContract,

    private val checkIsUserInProgress: Boolean,
) : FlagSource, ProgressContract by progressContract {

    override fun observeControlsEnabled(): Flow<Boolean> {
        return gameClient.observeAppState().map { state ->

            when {
                !state.lifecycleState.isCreated() -> false

                !state.table.sceneInfo.sceneId.isSceneWithCards() -> false

                // The first matching branch wins, so a scene without cards gives false even when
                // the player is in progress.
                checkIsUserInProgress -> {
                    val player = state.table.currentPlayer()
                    // the client state is only required once the player is active
                    player.state.isInProgress() && state.clientState().isSceneActive
                }

                else -> {
                    val lifecycle = state.clientState()
                    lifecycle.isSceneActive
                }
            }
        }.distinctUntilChanged()
    }
}
