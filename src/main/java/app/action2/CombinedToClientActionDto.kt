/*
 * Bundles a list of client-bound actions into one action tagged "combined" when serialized.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("combined")
data class CombinedToClientActionDto(
    val actions: List<ToClientActionDto>
) : ToClientActionDto()
