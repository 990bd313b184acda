/*
 * Stat event carrying three flags: committed, win and playerWin.
 */
package events

data class PartyPlayedStatEvent(
    val committed: Boolean,
    val win: Boolean,
    val playerWin: Boolean
) : StatEvent
