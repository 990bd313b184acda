/*
 * Sealed root that lets kotlinx.serialization encode subclasses polymorphically by their
 * SerialName discriminators.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenvevan.data.models.TerminationGameReason")
sealed class TerminationGameReason
