/*
 * Pairs one points value with the list of player ids it applies to.
 */
package com.fennelio.logic.data.models.serializable.messages

import kotlinx.serialization.Serializable

@Serializable
data class PointItemDto(
    val playersIds: List<String>,
    val points: Int,
)
