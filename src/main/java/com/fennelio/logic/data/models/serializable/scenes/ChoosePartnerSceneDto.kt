/*
 * Serializable scene payload whose only data is the list of player turn ids.
 */
package com.fennelio.logic.data.models.serializable.scenes

import com.fennelio.logic.data.models.scenes.PlayerTurnSupport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CHOOSE_PARTNER is its serial name for polymorphic encoding.
 */
@Serializable
@SerialName("CHOOSE_PARTNER")
data class ChoosePartnerSceneDto(
    override val playerTurnIds: List<String>
) : ClientSceneDataDto, PlayerTurnSupport
