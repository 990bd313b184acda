/*
 * Singleton action that also carries the AutoApplied trait and prints a fixed name.
 */
package action

import redux.Action
import traits.AutoApplied

object ClearAction : Action, AutoApplied {
    override fun toString(): String = "ClearAction"
}
