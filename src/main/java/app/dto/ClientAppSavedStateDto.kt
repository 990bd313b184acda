/*
 * Pairs a table snapshot with the client state so that both serialize together as one saved state.
 */
package app.dto

import fennelio.table.FennelioTableDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.ClientAppSavedStateDto")
data class ClientAppSavedStateDto(
    val table: FennelioTableDto,
    val clientState: ClientStateDto
)
