/*
 * Mechanic action that carries the full table and a continue reason; the optional payload defaults
 * to null and gets its serializer contextually from the serializers module.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.FennelioTableDto
import com.zenvevan.data.models.ContinueGameReason
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ContinueGameMechanicActionDto(
    val table: FennelioTableDto,
    val reason: ContinueGameReason,
    @Contextual val payload: Any? = null,
) : MechanicActionDto()
