/*
 * Stateless singleton termination reason whose toString gives a fixed name instead of the default
 * hash-suffixed form.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PROCESSING_TYPE")
object ProcessingReason : TerminationGameReason() {

    override fun toString(): String = "ProcessingReason"

}
