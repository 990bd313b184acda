/*
 * Polymorphic subclass of FromClientActionDto tagged CARD_TYPE, carrying a player id, a card as an
 * Int, and optional combinations that decode to null when absent.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(CARD_TYPE)
data class CardFromClientActionDto(
    override val playerId: String,
    val card: Int,
    val combinations: List<CombinationLiteDto>? = null,
) : FromClientActionDto()
