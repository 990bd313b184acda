/*
 * Immutable named boolean flag; equality and copy come from the data class.
 */
package app.gatekeeper

 data class GateKeeper(val name: String, val value: Boolean)
