/*
 * Bundles the data of both teams with a finished flag in one value.
 */
package com.fennelio.logic.client.data.models.expectants

import com.zenvevan.data.models.player.Team

data class TeamsDataExpectant(val team1: Team, val team2: Team, override val isFinished: Boolean) : Expectant()
