/*
 * Serializable deck snapshot holding its size, the trump card as an Int, and a nullable frezaCard.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.Serializable

@Serializable
data class CardDeckViewModelDto(
    val size: Int,
    val trumpCard: Int,
    val frezaCard: Int?
)
