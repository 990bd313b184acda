/*
 * Sealed base for mechanic actions, so subclasses stay in this package and module.
 */
package app.mechanics

import app.action.BaseAction
import engine.Mechanic

sealed class MechanicAction : Mechanic, BaseAction
