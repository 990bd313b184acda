/*
 * Serializable record of one card on the table, with position and player.
 */
package com.fennelio.logic.data.models.serializable.table.bribes

import kotlinx.serialization.Serializable

@Serializable
data class CardOnTheTableDto(
    val position: Int,
    val playerId: String,
    val card: Int
)
