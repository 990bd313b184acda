/*
 * Holds the serializable preview scene: the player turn ids, the cards offered as a lot, and the
 * id of the player who won that lot.
 */
package com.fennelio.logic.data.models.serializable.scenes

import com.fennelio.logic.data.models.scenes.PlayerTurnSupport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, PREVIEW is written as the type discriminator.
 */
@Serializable
@SerialName("PREVIEW")
data class PreviewSceneDto(
    override val playerTurnIds: List<String>,
    val cardForLot: List<Int>,
    val whoWonCardLotPlayerId: String,
) : ClientSceneDataDto, PlayerTurnSupport
