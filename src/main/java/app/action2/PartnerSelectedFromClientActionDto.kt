/*
 * Serializable FromClientActionDto giving the id of the partner a player chose; it fills the
 * inherited playerId and uses type name "partner".
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("partner")
data class PartnerSelectedFromClientActionDto(
    override val playerId: String,
    @get:JvmName("getPartnerId")
    val partnerId: String
) : FromClientActionDto()
