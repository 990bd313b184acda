package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.table.config.PlayersMode")
enum class PlayersMode(private val value: Int) {
    /**
     * Value 5 only tags the team mode, so read seat counts through playerCount.
     */
    TWO_PLAYERS(2), THREE_PLAYERS(3), FOUR_PLAYERS(4), FOUR_PLAYERS_BY_TEAM(5);

    // The team mode seats four players; its value only sets it apart from FOUR_PLAYERS.
    val playerCount: Int
        get() {
            return if (this == FOUR_PLAYERS_BY_TEAM) 4
            else value
        }

    fun isFourPlayersByTeam(): Boolean {
        return this == FOUR_PLAYERS_BY_TEAM
    }
}
