/*
 * Serializable MechanicActionDto subtype that carries two string lists, team1 and team2.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.Serializable

@Serializable
data class TeamsDataMechanicActionDto(
    val team1: List<String>,
    val team2: List<String>
) : MechanicActionDto() {
}
