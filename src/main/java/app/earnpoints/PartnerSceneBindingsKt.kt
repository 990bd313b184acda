/*
 * Exposes PartnerSceneService to the bridge with one subscription, observeTeamDataExpectant, and
 * one method, partnerChoice; every other method name returns null.
 */
package app.earnpoints

import app.config2.EventSubscribe
import bridge.MethodResult

fun PartnerSceneService.partnerObservers(): List<EventSubscribe> = listOf(
    EventSubscribe("observeTeamDataExpectant", {
        observeTeamData()
    })
)


fun PartnerSceneService.handlePartnerMethod(
    methodName: String,
    arguments: Any?
): MethodResult? = when(methodName) {
    "partnerChoice" -> {
        choosePartner(arguments as String)
        MethodResult.of()
    }
    else -> null
}
