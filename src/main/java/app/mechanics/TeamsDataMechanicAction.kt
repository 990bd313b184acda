/*
 * Redux action carrying the two teams, matched only to the CHOOSE_PARTNER scene. Equality and
 * hashing are order-sensitive: swapping team1 and team2 gives an unequal action.
 */
package app.mechanics

import game.expectant.ExpectantAction
import model.Team

class TeamsDataMechanicAction(val team1: Team, val team2: Team)
    : MechanicAction(), SceneMatchMechanicAction, BaseMechanicAction, ExpectantAction {

    /**
     * Returns true unconditionally, whatever the scene or state.
     */
    override fun isAlwaysVisible() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamsDataMechanicAction) return false

        if (team1 != other.team1) return false
        if (team2 != other.team2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = team1.hashCode()
        result = 31 * result + team2.hashCode()
        return result
    }

    override fun isSceneAllowed(sceneId: String): Boolean = "CHOOSE_PARTNER" == sceneId

    override fun toString(): String = "TeamsDataMechanicAction(team1=$team1, team2=$team2)"
}
