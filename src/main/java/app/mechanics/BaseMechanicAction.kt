package app.mechanics

import core.Action

/**
 * Marker with no members of its own; CurrentTurnMechanicAction builds on it.
 */
interface BaseMechanicAction : Action
