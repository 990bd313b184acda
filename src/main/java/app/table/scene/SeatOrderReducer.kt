package app.table.scene

import app.mechanics.TeamsDataMechanicAction
import fennelio.game.FennelioPlayer
import model.findById
import utils.colocalize

class SeatOrderReducer{
    /**
     * Seats alternate teams: team1, team2, team1, team2, turned so that the table's first player
     * (this seat) keeps seat 0, numbered 0 to 3 in that order. Each team needs at least two ids or
     * next() throws NoSuchElementException; further ids are ignored.
     */
    fun arrangeSeats(players: List<FennelioPlayer>, action: TeamsDataMechanicAction): List<FennelioPlayer> {
        val team1Iterator = action.team1.playerIds.map { players.findById(it) }.iterator()
        val team2Iterator = action.team2.playerIds.map { players.findById(it) }.iterator()
        return listOf(
            team1Iterator.next(),
            team2Iterator.next(),
            team1Iterator.next(),
            team2Iterator.next()
        ).let { seats -> seats colocalize seats.findById(players.first().playerId) }.mapIndexed { index, player -> player.copy(options = player.options.copy(playerNumber = index)) }
    }
}
