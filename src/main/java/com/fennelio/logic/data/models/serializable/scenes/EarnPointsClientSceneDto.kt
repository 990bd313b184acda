/*
 * Serializable client scene under the serial name EARN_POINTS_CLIENT that implements both scene
 * interfaces; no field has a default, so decoding needs every key, though combinations and
 * frezaCard may be null.
 */
package com.fennelio.logic.data.models.serializable.scenes

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EARN_POINTS_CLIENT")
data class EarnPointsClientSceneDto(
    override val playerCards: List<Int>,
    override val otherPlayersCardsCount: Map<String, Int>,
    val combinations: List<CombinationLiteDto>?,
    val frezaCard: Int?,
    val whoPutCardFirstPlayerId: String,
) : ClientSceneDataDto, TableClientSceneDto
