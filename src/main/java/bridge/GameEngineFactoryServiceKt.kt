/*
 * Exposes the service through name-based dispatch: observeLogs as a streamed subscription, and
 * three one-shot calls through onMethodCall.
 */
package bridge

import app.config2.EventSubscribe

fun GameEngineFactoryService.getMethodHandlers(): List<EventSubscribe> = listOf(
    EventSubscribe("observeLogs", { observeLogs(requireNotNull(it)) })
)

// Returns null for method names this service does not handle.
suspend fun GameEngineFactoryService.onMethodCall(methodName: String, arguments: Any?): MethodResult? {
    // Each branch casts arguments to the type its method needs, so a null or wrongly typed value
    // throws.
    when (methodName) {
        "onCreateEngine" -> onCreateEngine(arguments as String)
        "onDestroyEngine" -> onDestroyEngine(arguments as String)
        "setEnvironment" -> setEnvironment(arguments as Boolean)

        else -> return null
    }
    // Every handled call returns the same empty result once it finishes.
    return MethodResult.of()
}
