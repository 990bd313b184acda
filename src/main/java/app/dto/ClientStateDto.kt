package app.dto

import app.action2.MechanicActionDto
import app.buffer.BufferedAction
import app.dto2.MessageDto
import carddto.ProcessingCard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire form of app.round.ClientState, for saved games. The flags are optional and a missing one
 * reads as false.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.ClientStateDto")
data class ClientStateDto(
    val config: ClientConfigDto,
    val messages: List<MessageDto> = emptyList(),
    val infoMessage: MessageDto? = null,
    val expectants: List<ExpectantWrapperDto<MechanicActionDto>> = emptyList(),
    val bufferedActions: List<BufferedAction> = emptyList(),
    val isForeground: Boolean? = null,
    val isSceneActive: Boolean? = null,
    val chatOpened: Boolean? = null,
    val settingsOpened: Boolean? = null,
    val combinations: CombinationToAnnounceStateDto? = null,
    val lastBribe: LastBribeStateDto? = null,
    val gameInfo: GameInfoStateDto? = null,
    val processingCard: ProcessingCard? = null,
    val error: ErrorStateDto? = null,
    val tutorial: String? = null,
)
