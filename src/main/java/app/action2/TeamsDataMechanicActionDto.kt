/*
 * Mechanic action tagged "teams" that carries two string lists, one per team.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("teams")
data class TeamsDataMechanicActionDto(
    val team1: List<String>,
    val team2: List<String>,
) : MechanicActionDto()
