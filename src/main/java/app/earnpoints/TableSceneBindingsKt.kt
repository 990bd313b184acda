package app.earnpoints

import app.config2.EventSubscribe
import app.config2.MatchStrategy
import bridge.MethodResult

/**
 * The paths are the method names; observePlayerHandById matches by prefix and takes the player id.
 */
fun TableSceneFlows.tableObservers(): List<EventSubscribe> = listOf(
    EventSubscribe("observeTableLayout", { observeTableLayout() }),
    EventSubscribe("observePlayerHandById", { observePlayerHandById(it as String) }, MatchStrategy.START_WITH),
    EventSubscribe("observeControlsMode", { observeControlsMode() }),
    EventSubscribe("observeTrump", { observeTrump() }),
    EventSubscribe("observeCombinationsExpectant", { observeCombinationsExpectant() }),
    EventSubscribe("observeLastBribeEnabled", { observeLastBribeEnabled() }),
    EventSubscribe("observePlayersCards", { observePlayersCards() }),
    EventSubscribe("observeCardDeck", { observeCardDeck() }),
)

/**
 * Null for names it does not know; setSceneEnabled needs a Boolean argument.
 */
fun TableSceneFlows.handleTableMethod(methodName: String, arguments: Any?): MethodResult? = when (methodName) {
    "setSceneEnabled" -> { setSceneEnabled(arguments as Boolean); MethodResult.of() }
    "encodeState" -> MethodResult.of(encodeState())
    else -> null
}
