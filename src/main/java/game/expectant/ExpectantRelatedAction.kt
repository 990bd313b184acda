package game.expectant

import app.action.BaseAction

/**
 * An action that AddToBufferAction may wrap: it waits for the pending expectants.
 */
interface ExpectantRelatedAction : BaseAction
