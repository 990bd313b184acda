package app.earnpoints

import app.config2.EventSubscribe
import bridge.MethodResult
import cards2.Suit

fun TradeSceneService.tradeObservers(): List<EventSubscribe> = listOf(
    EventSubscribe("observeTrumpSelectedExpectant", { observeTrumpSelectedExpectant() }),
)

/**
 * Null for names it does not know; selectTrade takes a suit name, or null for the trump card's suit.
 */
fun TradeSceneService.handleTradeMethod(methodName: String, arguments: Any?): MethodResult? = when (methodName) {
    "selectTrade" -> { selectTrade((arguments as String?)?.let(Suit::valueOf)); MethodResult.of() }
    "confirmTrade" -> { confirmTrade(); MethodResult.of() }
    else -> null
}
