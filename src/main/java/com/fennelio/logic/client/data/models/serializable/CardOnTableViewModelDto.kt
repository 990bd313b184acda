/*
 * Serializable record pairing a card Int with its table position and a player id string.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.Serializable

@Serializable
data class CardOnTableViewModelDto(
    val position: Int,
    val playerId: String,
    val card: Int
)
