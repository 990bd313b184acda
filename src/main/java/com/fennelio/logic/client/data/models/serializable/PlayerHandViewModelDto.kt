/*
 * Serializable view of one indexed player's hand: integer cards, a distribution flag, and a
 * nullable cards-left count.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.Serializable

@Serializable
data class PlayerHandViewModelDto(
    val index: Int,
    val playerId: String,
    val cards: List<Int>,
    val distribution: Boolean,
    val cardsLeft: Int?,
)
