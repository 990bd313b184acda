package redux

/**
 * Anything the store dispatches: mechanic actions, client actions, buffer and timer actions.
 */
interface Action
