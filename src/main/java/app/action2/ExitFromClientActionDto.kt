/*
 * A client's request to leave, serialized under the "exit" type tag.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("exit")
data class ExitFromClientActionDto(override val playerId: String) : FromClientActionDto()
