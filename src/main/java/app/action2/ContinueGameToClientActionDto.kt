package app.action2

import app.action.ActionPayload
import fennelio.table.ClientFennelioTableDto
import game.reason.ContinueGameReason
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shares the "continue" name with the mechanic action, but carries ClientFennelioTableDto instead
 * of FennelioTableDto.
 */
@Serializable
@SerialName("continue")
data class ContinueGameToClientActionDto(
    val table: ClientFennelioTableDto,
    val reason: ContinueGameReason,
    @Contextual
    val payload: ActionPayload? = null,
): ToClientActionDto()
