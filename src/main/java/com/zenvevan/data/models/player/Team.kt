/*
 * Groups player ids as a team whose playerId is the last id, throwing on empty lists.
 */
package com.zenvevan.data.models.player

data class Team(val playerIds: List<String>) : PlayerIdContract {

    fun containsPlayer(playerId: String): Boolean = playerId in playerIds

    override val playerId: String
        get() = playerIds.last()
}
