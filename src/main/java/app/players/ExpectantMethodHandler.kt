/*
 * Routes the two expectant method names to ExpectantDelegate and answers with an empty
 * MethodResult, or null for any other name.
 */
package app.players

import bridge.MethodResult

fun ExpectantDelegate.handleExpectantCall(
    methodName: String,
    arguments: Any?,
): MethodResult? = when {
    methodName == "expectantTimerFinished" -> {
        // A null or non-String argument makes this cast throw.
        onTimerFinished(arguments as String)
        MethodResult.of()
    }
    methodName == "expectantStageCompleted" -> {
        onStageCompleted(arguments as String)
        MethodResult.of()
    }
    else -> null
}
