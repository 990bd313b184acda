/*
 * A redux action that lists the ids of the players it concerns.
 */
package app.mechanics

import engine.PlayerIdsProvider
import redux.Action

interface PlayerIdsMechanicAction : Action, PlayerIdsProvider {
    fun getPlayerIds() : List<String>
}
