package app.players.scene

import app.chat.scene.FlagSource
import app.chat.scene.ProgressContract
import app.config.isCreated
import app.sceneinfo.isSceneWithCards
import game.client.GameClient
import game.extensions.currentPlayerState
import game.extensions.clientState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ControlsSceneContractImpl(
    private val gameClient: GameClient,

    progressContract: ProgressContract,

    private val checkIsUserInProgress: Boolean,
) : FlagSource, ProgressContract by progressContract {

    /**
     * Controls stay disabled until the lifecycle is created and the scene has cards; repeated
     * values are dropped.
     */
    override fun observeControlsEnabled(): Flow<Boolean> {
        return gameClient.observeAppState().map { state ->

            when {
                !state.lifecycle.isCreated -> false

                !state.game.scene.name.isSceneWithCards() -> false

                // When checking progress, an inactive player disables controls even in an active
                // scene.
                checkIsUserInProgress -> {
                    val player = state.game.currentPlayerState
                    // the client state is only required once the player is active
                    player.state.isActive() && state.clientState().isSceneActive()
                }

                else -> {
                    // Without the progress check, only scene activity decides.
                    val lifecycle = state.clientState()
                    lifecycle.isSceneActive()
                }
            }
        }.distinctUntilChanged()
    }
}
