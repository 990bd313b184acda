/*
 * Serializable ToClientActionDto subtype that carries the same two string lists as
 * TeamsDataMechanicActionDto.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The encoded type tag is "partner", not the fully qualified class name.
 */
@Serializable
@SerialName("partner")
data class TeamsDataToClientActionDto(
    val team1: List<String>,
    val team2: List<String>
) : ToClientActionDto() {
}
