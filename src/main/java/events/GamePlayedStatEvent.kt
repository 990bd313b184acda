/*
 * Stat event carrying only whether the game was won.
 */
package events

data class GamePlayedStatEvent(
    val win: Boolean
) : StatEvent
