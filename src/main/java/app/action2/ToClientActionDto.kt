/*
 * Sealed serializable root for actions sent to clients, declaring no fields.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.actions.ToClientActionDto")
sealed class ToClientActionDto
