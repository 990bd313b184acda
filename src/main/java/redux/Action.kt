package redux

/**
 * Marker of everything that can be dispatched to a [Store].
 */
interface Action
