/*
 * Marks a redux action that may carry an act id, possibly null.
 */
package app.mechanics

import redux.Action

interface ActMechanicAction : Action {
    val actId : String?
}
