package party.action

import store.Action

/**
 * PartyRestartedAction implements Action directly, so it is not a PartyAction.
 */
abstract class PartyAction : Action
