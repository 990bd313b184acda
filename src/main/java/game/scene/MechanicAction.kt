package game.scene

import action.Action

/** Scene and act lifecycle actions. */
sealed class MechanicAction : Action
