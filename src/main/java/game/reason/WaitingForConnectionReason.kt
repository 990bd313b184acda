/*
 * Singleton termination reason for waiting on a connection; its toString returns a stable,
 * readable name.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("WAITING_FOR_CONNECTION_TYPE")
object WaitingForConnectionReason : TerminationGameReason() {

    override fun toString(): String = "WaitingForConnectionReason"

}
