/*
 * Bundles client config, messages, pending and buffered mechanic actions, UI open/foreground
 * flags, and optional combination, error and tutorial state into one kotlinx-serializable value.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.actions.MechanicActionDto
import com.fennelio.logic.data.models.serializable.messages.MessageDto
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key, including the nullable
 * ones, must be present when decoding.
 */
@Serializable
data class ClientPayloadDto(
    val config: ClientConfigDto,
    val messages: List<MessageDto>,
    val infoMessage: MessageDto?,
    val expectants: List<ExpectantWrapperDto<MechanicActionDto>>,
    val bufferedActions: List<MechanicActionDto>,
    val chatOpened: Boolean,
    val settingsOpened: Boolean,
    val isForeground: Boolean,
    val combinations: CombinationToAnnounceStateDto?,
    val error: ErrorStateDto?,
    val tutorial: String?
)
