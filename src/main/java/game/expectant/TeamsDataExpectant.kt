/*
 * Carries both teams' data under the id of its wrapper.
 */
package game.expectant

import model.Team

data class TeamsDataExpectant(
    override val id: String,
    val team1: Team,
    val team2: Team
) : Expectant()
