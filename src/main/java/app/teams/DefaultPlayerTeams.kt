/*
 * Assigns four players to two fixed teams by list position: indices 0 and 2 form the first team,
 * and 1 and 3 form the second. Every side lookup builds on firstTeamPlayers and secondTeamPlayers,
 * which throw IllegalStateException unless exactly four players are given. splitByPartner works
 * differently, grouping the creator with a chosen partner instead of splitting by index.
 */
package app.teams

import app.teams.PlayerTeams.TeamSide
import fennelio.game.FennelioPlayer
import fennelio.game.findOnlyCreator
import fennelio.game.playerNumberComparator
import model.filterById
import model.findById

class DefaultPlayerTeams : PlayerTeams {

    /**
     * Checks the first team, then the second, and an id matching neither throws
     * IllegalStateException.
     */
    override fun teamOf(playerId: String, players: List<FennelioPlayer>): TeamSide {
        val inFirstTeam = isInFirstTeam(playerId, players)
        if (inFirstTeam) return TeamSide.FIRST_TEAM

        val inSecondTeam = isInSecondTeam(playerId, players)
        if (inSecondTeam) return TeamSide.SECOND_TEAM

        throw IllegalStateException("Can't find player's team")
    }

    /**
     * Finds the caller's side, takes the players opponentsOf returns for that side (the side's own
     * members), and returns the first whose id differs. For example, for the player at index 2 it
     * returns the player at index 0.
     */
    override fun partnerOf(playerId: String, players: List<FennelioPlayer>): FennelioPlayer {
        val playerTeam = teamOf(playerId, players)
        val teamPlayers = opponentsOf(playerTeam, players)
        return teamPlayers.firstOrNull { it.playerId != playerId }
                ?: throw IllegalStateException("Can't find partner")
    }

    /**
     * Returns the players of the other side: FIRST_TEAM yields indices 1 and 3, and SECOND_TEAM
     * yields indices 0 and 2.
     */
    override fun playersInTeam(playerTeam: TeamSide, players: List<FennelioPlayer>): List<FennelioPlayer> {
        return when (playerTeam) {
            TeamSide.FIRST_TEAM -> secondTeamPlayers(players)
            TeamSide.SECOND_TEAM -> firstTeamPlayers(players)
        }
    }

    override fun splitByPartner(
            partnerId: String, players: List<FennelioPlayer>
    ): Pair<List<FennelioPlayer>, List<FennelioPlayer>> {
        // The first team is the creator plus the player with partnerId. Every remaining player
        // goes to the second team, ordered by playerNumberComparator rather than by list position.
        val humanPlayer = players.findOnlyCreator()

        val firstTeam = listOf(
                humanPlayer, players.findById(partnerId)
        )
        val secondTeam = players
                .filter { firstTeam.filterById(it.playerId).isEmpty() }
                .sortedWith(playerNumberComparator)
        return firstTeam to secondTeam
    }

    /**
     * Returns the players of the given side itself, the reverse of what playersInTeam returns.
     */
    override fun opponentsOf(playerTeam: TeamSide, players: List<FennelioPlayer>) =
            when (playerTeam) {
        TeamSide.FIRST_TEAM -> firstTeamPlayers(players)
        TeamSide.SECOND_TEAM -> secondTeamPlayers(players)
    }

    override fun splitIntoTeams(players: List<FennelioPlayer>): List<List<FennelioPlayer>> {
        return listOf(firstTeamPlayers(players), secondTeamPlayers(players))
    }

    fun firstTeamPlayers(players: List<FennelioPlayer>): List<FennelioPlayer> {
        check(players.size == 4) {
            "Players count should be 4"
        }
        // The size check guarantees that indices 2 and 3 are valid here.
        return listOf(players[0], players[2])
    }

    fun secondTeamPlayers(players: List<FennelioPlayer>): List<FennelioPlayer> {
        check(players.size == 4) {
            "Players count should be 4"
        }
        return listOf(players[1], players[3])
    }

    fun isInFirstTeam(playerId: String, players: List<FennelioPlayer>): Boolean {
        return firstTeamPlayers(players).any { it.playerId == playerId }
    }

    fun isInSecondTeam(playerId: String, players: List<FennelioPlayer>): Boolean {
        return secondTeamPlayers(players).any { it.playerId == playerId }
    }
}
