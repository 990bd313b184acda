package app.chat.scene

/**
 * Marker of the contracts that follow the game's progress; it has no members of its own.
 */
interface ProgressContract
