package app.action3

import app.action.Action

/**
 * Sealed root for client actions that refer to an expectant.
 */
sealed class ExpectantClientAction : Action
