package timer

/** Marks what a timer was started for (a player's turn, an expectant, a message to reset). */
interface TimerTag
