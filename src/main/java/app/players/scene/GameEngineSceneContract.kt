package app.players.scene

import game.client.GameClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

interface GameEngineSceneContract {

    val gameClient: GameClient

    /** Re-emits each upstream value once the client state reports an active scene. */
    fun <T> Flow<T>.waitUntilSceneActivated(): Flow<T> {
        // A newer upstream value cancels any pending wait, so each value is emitted at most once.
        return flatMapLatest { value -> gameClient.observeClientState().filter { state -> state?.isSceneActive == true }.take(1).map { value } }
    }
}
