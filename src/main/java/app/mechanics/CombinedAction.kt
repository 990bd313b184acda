/*
 * Bundles several mechanic actions into one, kept in list order.
 */
package app.mechanics

data class CombinedAction(val actions : List<MechanicAction>) : MechanicAction()
