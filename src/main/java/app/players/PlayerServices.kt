/*
 * Builds the player subscription list and answers the getPlayers call for a PlayersSceneService.
 * The four by-id subscriptions cast their argument to a String id and use
 * MatchStrategy.START_WITH. The two list-wide subscriptions take no argument and keep the default
 * strategy of EventSubscribe.
 */
package app.players

import app.config2.EventSubscribe
import app.config2.MatchStrategy
import bridge.MethodResult

fun PlayersSceneService.createPlayerServices(): List<EventSubscribe> {
    return listOf(
            EventSubscribe(
                    "observePlayerConnectionStateById",
                    { observePlayerConnectionStateById(it as String) },
                    MatchStrategy.START_WITH
            ),
            EventSubscribe(
                    "observePlayerMessageById", { observePlayerMessageById(it as String) }, MatchStrategy.START_WITH
            ),
            EventSubscribe(
                    "observePlayerTurnById", { observePlayerTurnById(it as String) }, MatchStrategy.START_WITH
            ),
            EventSubscribe(
                    "observePlayerById", { observePlayerById(it as String) }, MatchStrategy.START_WITH
            ),
            EventSubscribe(
                    "observePlayerTurns", { observePlayerTurns() }
            ),
            EventSubscribe(
                    "observePlayers", { observePlayers() }
            )
    )
}

fun PlayersSceneService.handlePlayerCall(methodName: String): MethodResult? =
        if (methodName == "getPlayers") {
            // getPlayers returns the encodePlayers result wrapped in MethodResult, and any other
            // method name yields null.
            MethodResult.of(encodePlayers())
        } else null
