/*
 * Snapshot of an EARN_POINTS scene, usable as both SceneDataDto and TableSceneDto, with card and
 * combination lists keyed by string.
 */
package com.fennelio.logic.data.models.serializable.scenes

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic decoding of SceneDataDto selects this class by the EARN_POINTS discriminator value.
 */
@Serializable
@SerialName("EARN_POINTS")
data class EarnPointsSceneDto(
    override val playersCards: Map<String, List<Int>>,
    val combinations: Map<String, List<CombinationLiteDto>>?,
    val frezaCard: Int?,
    val whoPutCardFirstPlayerId: String
) : SceneDataDto, TableSceneDto
