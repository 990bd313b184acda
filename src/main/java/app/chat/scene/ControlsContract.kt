package app.chat.scene

/**
 * Marker of the contracts that drive the table controls; it has no members of its own.
 */
interface ControlsContract
