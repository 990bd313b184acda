/*
 * Mechanic action recording which player picked up a bribe and that bribe's number.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bribe")
data class PickUpBribeMechanicActionDto(
    val whoGotBribePlayerId: String,
    val numberOfBribe: Int,
) : MechanicActionDto()
