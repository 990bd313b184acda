package app.teams

import fennelio.game.FennelioPlayer

/**
 * Provides methods to handle team strategies.
 */
interface PlayerTeams {

    /**
     * Available team options.
     */
    enum class TeamSide {
        /**
         * First team.
         */
        FIRST_TEAM,

        /**
         * Second team.
         */
        SECOND_TEAM
    }

    /**
     * Calculates [PlayerTeams.TeamSide] of [FennelioPlayer] with [playerId].
     * @param playerId Id of [FennelioPlayer] who's team to calculate.
     * @param players All players of party.
     * @return [PlayerTeams.TeamSide] of [FennelioPlayer] with [playerId].
     */
    fun teamOf(playerId: String, players: List<FennelioPlayer>): TeamSide

    /**
     * Calculates partner for [FennelioPlayer] with [playerId].
     * @param playerId Id of [FennelioPlayer] who's partner to calculate.
     * @param players All players of party.
     * @return Partner [FennelioPlayer] of [FennelioPlayer] with [playerId].
     */
    fun partnerOf(playerId: String, players: List<FennelioPlayer>): FennelioPlayer

    /**
     * Calculates [FennelioPlayer]s of the team opposing [playerTeam].
     * @param playerTeam Team whose opponents to calculate.
     * @param players All players of party.
     * @return [List] of [FennelioPlayer]s from the team opposing [playerTeam].
     */
    fun playersInTeam(playerTeam: TeamSide, players: List<FennelioPlayer>): List<FennelioPlayer>

    /**
     * Splits party players into to teams based on given [partnerId].
     * @param partnerId Id of party partner of current player.
     * @param players List of party players.
     * @return Pair of two teams. Current player is always the first in team.
     */
    fun splitByPartner(
            partnerId: String, players: List<FennelioPlayer>
    ): Pair<List<FennelioPlayer>, List<FennelioPlayer>>

    /**
     * Calculates [FennelioPlayer]s of [playerTeam].
     * @param playerTeam Team whose players to calculate.
     * @param players All players of party.
     * @return [List] of [FennelioPlayer]s from [playerTeam].
     */
    fun opponentsOf(playerTeam: TeamSide, players: List<FennelioPlayer>): List<FennelioPlayer>

    /**
     * Splits [players] into two teams.
     * @param players Players to split into teams.
     * @return Two teams of [players].
     */
    fun splitIntoTeams(players: List<FennelioPlayer>): List<List<FennelioPlayer>>
}
