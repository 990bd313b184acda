/*
 * Serializable "continue" mechanic action carrying the full table, a reason and an optional
 * payload resolved through a contextual serializer.
 */
package app.action2

import app.action.ActionPayload
import fennelio.table.FennelioTableDto
import game.reason.ContinueGameReason
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payload defaults to null, so encoded input may leave it out.
 */
@Serializable
@SerialName("continue")
data class ContinueGameMechanicActionDto(
    val table: FennelioTableDto,
    val reason: ContinueGameReason,
    @Contextual
    val payload: ActionPayload? = null,
): MechanicActionDto()
