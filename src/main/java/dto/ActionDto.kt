/*
 * Sealed, serializable root type for client action DTOs, which are also buffered actions.
 */
package dto

import app.buffer.BufferedAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.actions.ClientActionDto")
sealed class ActionDto : BufferedAction()
