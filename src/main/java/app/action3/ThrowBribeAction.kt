/*
 * Stateless singleton game action with no payload; toString returns its bare name.
 */
package app.action3

object ThrowBribeAction : GameAction() {

    override fun toString(): String {
        return "ThrowBribeAction"
    }
}
