/*
 * Redux action naming the trump suit, matched only to the TRADE scene; equality and hashing depend
 * solely on the suit.
 */
package app.mechanics

import cards2.Suit
import game.expectant.ExpectantAction

class TrumpMechanicAction(val suit: Suit) : MechanicAction(), SceneMatchMechanicAction, ExpectantAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrumpMechanicAction) return false

        if (suit != other.suit) return false

        return true
    }

    override fun hashCode(): Int {
        return suit.hashCode()
    }

    /**
     * Exact, case-sensitive match, so any other scene id, including lowercase trade, is rejected.
     */
    override fun isSceneAllowed(sceneId: String): Boolean = "TRADE" == sceneId

    override fun toString(): String = "TrumpMechanicAction(suit=$suit)"
}
