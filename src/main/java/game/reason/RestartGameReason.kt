/*
 * Serializable singleton named NEW_PARTY that extends none of the reason base classes.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("NEW_PARTY")
object RestartGameReason {

    override fun toString(): String = "RestartGameReason"

}
