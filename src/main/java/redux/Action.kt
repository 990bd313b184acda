package redux

/**
 * Marker of everything that can be dispatched to a [Store]: mechanic actions, client actions,
 * buffer and timer actions.
 */
interface Action
