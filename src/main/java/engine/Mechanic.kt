package engine

import redux.Action

/**
 * An action of the game mechanic (app.mechanics.MechanicAction).
 */
interface Mechanic : Action
