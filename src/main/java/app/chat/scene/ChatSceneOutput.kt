/*
 * Declares the chat scene's output side: error display, a view-model state flow and a nullable
 * event flow.
 */
package app.chat.scene

import app.player.view.PlayerControlsViewModel
import game.expectant.TeamsDataExpectant
import kotlinx.coroutines.flow.Flow

interface ChatSceneOutput {
    fun showError(text: String)
    fun observeState(): Flow<PlayerControlsViewModel>
    fun observeEvents(): Flow<TeamsDataExpectant?>
}
