/*
 * Seat modes whose points field is a numeric code rather than a seat count, so getCount maps the
 * team code 5 back to four seats.
 */
package com.fennelio.logic.data.models.table.config

enum class PlayersMode(val points: Int) {
  TWO_PLAYERS(2),
  THREE_PLAYERS(3),
  FOUR_PLAYERS(4),
  FOUR_PLAYERS_BY_TEAM(5),
  ;

  fun getCount(): Int = if (this == FOUR_PLAYERS_BY_TEAM) 4 else this.points

  fun isTeamGame(): Boolean = this == FOUR_PLAYERS_BY_TEAM

  companion object {
    @JvmStatic
    fun create(points: Int): PlayersMode {
      return when(points) {
        2 -> TWO_PLAYERS
        3 -> THREE_PLAYERS
        4 -> FOUR_PLAYERS
        else -> FOUR_PLAYERS_BY_TEAM
      }
    }
  }
}
