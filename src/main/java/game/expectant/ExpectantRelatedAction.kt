package game.expectant

/**
 * An action that AddToBufferAction may wrap: it waits for the pending expectants.
 */
interface ExpectantRelatedAction
