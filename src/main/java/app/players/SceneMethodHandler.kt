/*
 * Handles setSceneActiveState by casting its argument to Boolean and returns null for any other
 * method name.
 */
package app.players

import bridge.MethodResult

fun SceneActiveDelegate.handleSceneCall(
    methodName: String,
    arguments: Any?,
): MethodResult? = when {
    methodName == "setSceneActiveState" -> {
        setSceneActive(arguments as Boolean)
        MethodResult.of()
    }
    else -> null
}
