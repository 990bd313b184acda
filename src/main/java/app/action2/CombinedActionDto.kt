/*
 * Wraps a list of mechanic actions into one action tagged "combined" when serialized.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("combined")
data class CombinedActionDto(
    val actions: List<MechanicActionDto>
) : MechanicActionDto()
