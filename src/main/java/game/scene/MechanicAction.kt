package game.scene

import redux.Action

/** Scene and act lifecycle actions. */
sealed class MechanicAction : Action
