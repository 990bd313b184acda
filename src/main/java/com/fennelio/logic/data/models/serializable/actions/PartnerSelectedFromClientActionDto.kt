/*
 * Client message carrying the id of the partner a player picks, serialized under the name
 * "partner".
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("partner")
data class PartnerSelectedFromClientActionDto(
    override val playerId:String,
    val partnerId:String
) : FromClientActionDto()
