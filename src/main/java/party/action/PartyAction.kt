/*
 * Common base type that groups party actions under the redux Action interface.
 */
package party.action

import redux.Action

abstract class PartyAction : Action
