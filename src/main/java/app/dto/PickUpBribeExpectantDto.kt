/*
 * An ExpectantDto subtype whose serial name is pickUpBribe, and isAccepted defaults to null when
 * absent.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pickUpBribe")
data class PickUpBribeExpectantDto(
    val id: String,
    val whoGotBribePlayerId: String,
    val numberOfBribe: Int,
    val isAccepted: Boolean? = null,
) : ExpectantDto()
