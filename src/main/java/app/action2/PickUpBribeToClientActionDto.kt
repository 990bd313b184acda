/*
 * Client-bound form of a bribe pickup, serialized under the "pickUp" tag.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pickUp")
data class PickUpBribeToClientActionDto(
    val whoGotBribePlayerId: String,
    val bribeNumber: Int,
) : ToClientActionDto()
