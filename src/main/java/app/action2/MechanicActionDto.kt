/*
 * Sealed serializable base for mechanic actions, each of which is also a BufferedAction.
 */
package app.action2

import app.buffer.BufferedAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.actions.MechanicActionDto")
sealed class MechanicActionDto : BufferedAction()
