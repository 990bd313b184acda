/*
 * Expectant payload tagged "teams" that lists two teams as string lists under an id.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("teams")
data class TeamsDataExpectantDto(
    val id: String,
    val team1: List<String>,
    val team2: List<String>,
) : ExpectantDto()
