package app.mechanics

import redux.Action

/**
 * Sealed, so every subtype lives in this package and a when over them can be exhaustive.
 */
sealed class MechanicAction : Action
