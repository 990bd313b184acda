/*
 * Handles only "ready" by calling signalReady; any other name returns null.
 */
package app.earnpoints

import bridge.MethodResult

fun SceneHolder.dispatchSceneMethod(methodName: String): MethodResult? = when (methodName) {
    "ready" -> { signalReady(); MethodResult.of() }
    else -> null
}
