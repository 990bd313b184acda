/*
 * Client-bound continue action holding the client table view, the reason and an optional payload
 * whose serializer is resolved contextually at runtime.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.ClientFennelioTableDto
import com.zenvevan.data.models.ContinueGameReason
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "continue" replaces the class name in this type's descriptor.
 */
@Serializable
@SerialName("continue")
data class ContinueGameToClientActionDto(
    val table: ClientFennelioTableDto,
    val reason: ContinueGameReason,
    @Contextual val payload: Any? = null,
) : ToClientActionDto()
