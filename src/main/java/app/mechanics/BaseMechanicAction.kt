/*
 * An empty redux action marker that CurrentTurnMechanicAction builds on.
 */
package app.mechanics

import redux.Action

interface BaseMechanicAction : Action
