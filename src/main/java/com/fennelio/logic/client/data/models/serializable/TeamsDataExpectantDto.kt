/*
 * Serializable ExpectantDto subtype, tagged "teams" when encoded polymorphically, holding two
 * lists of strings and a finished flag.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("teams")
@Serializable
data class TeamsDataExpectantDto(
    val team1 : List<String>,
    val team2 : List<String>,
    override val isFinished: Boolean
) : ExpectantDto()
