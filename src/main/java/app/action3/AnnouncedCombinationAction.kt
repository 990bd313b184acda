/*
 * Game action carrying whether an announced combination was accepted; toString prints the flag.
 */
package app.action3

data class AnnouncedCombinationAction(val isAccepted: Boolean) : GameAction() {

    override fun toString() = "AnnouncedCombinationAction(isAccepted=$isAccepted)"
}
