package game.expectant

/**
 * An action about the lifecycle of a scene or an expectant (activation, timer finished).
 */
interface LifecycleAction
