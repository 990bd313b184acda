/*
 * Serializable saved client state that bundles a FennelioTableDto with a ClientPayloadDto, so
 * kotlinx.serialization needs both nested types to be serializable too.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.table.FennelioTableDto
import kotlinx.serialization.Serializable

@Serializable
data class ClientAppSavedStateDto(
    val table: FennelioTableDto,
    val clientPayload: ClientPayloadDto
)
