/*
 * Wraps a ChatScene for the partner step. observeTeamData maps the scene's event flow, turning
 * each event into a triple and encoding it through the decoder provider as TeamsDataExpectantDto.
 */
package app.earnpoints

import app.chat.scene.ChatScene
import app.convert.toTriple
import decoder.ClientPluginDecoderProvider
import app.dto.TeamsDataExpectantDto
import config.dto.ResponseTypeDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PartnerSceneService(private val clientPluginDecoderProvider: ClientPluginDecoderProvider, private val scene: ChatScene) {
    // Encodes each team data snapshot for the client plugin; a missing snapshot stays null.
    fun observeTeamData(): Flow<ResponseTypeDto?> {
        return scene.observeEvents().map {
            it?.let {
                clientPluginDecoderProvider.encode(TeamsDataExpectantDto::class, it.toTriple())
            }
        }
    }

    /**
     * The partnerChoice bridge method calls this, and the player id reaches scene.showError
     * unchanged.
     */
    fun choosePartner(playerId: String) {
        scene.showError(playerId)
    }
}
