/*
 * Routes bridge calls by name to EarnPointsSceneService. createObserverMethods registers the
 * service's four observable streams as event subscriptions. dispatchMethod runs one of four
 * commands and returns an empty MethodResult, or returns null for an unknown name so the caller
 * can try another dispatcher.
 */
package app.earnpoints

import app.config2.EventSubscribe
import app.config2.MatchStrategy
import bridge.MethodResult

fun EarnPointsSceneService.createObserverMethods(): List<EventSubscribe> = listOf(
    EventSubscribe("observeValidationError", { observeValidationError() }),
    EventSubscribe("observeCardOnTheTableById", { observeCardOnTheTableById(it as String) }, MatchStrategy.START_WITH),
    EventSubscribe("observeCardsOnTheTable", { observeCardsOnTheTable() }),
    EventSubscribe("observeWinnerCombinationsExpectant", { observeWinnerCombinationsExpectant() }),
)

fun EarnPointsSceneService.dispatchMethod(methodName: String, arguments: Any?): MethodResult? = when (methodName) {
    "onClickDisabledCard" -> { onClickDisabledCard(arguments as Int); MethodResult.of() }
    "acceptWinnerCombinations" -> { acceptWinnerCombinations(); MethodResult.of() }
    "throwBribe" -> { throwBribe(); MethodResult.of() }
    "onCardPut" -> { onCardPut(arguments as Int); MethodResult.of() }
    else -> null
}
