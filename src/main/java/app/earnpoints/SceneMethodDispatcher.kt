/*
 * Routes a bridge method name to the matching call on the SceneStateSerializer receiver and wraps
 * its outcome in a MethodResult.
 */
package app.earnpoints

import bridge.MethodResult

// Unknown method names yield null
fun SceneStateSerializer.dispatchMethod(methodName: String) = when (methodName) {

    "getPoints" -> {
        MethodResult.of(encodeScene())
    }

    "getGameWinner" -> {
        // encodeOptionalList can return null, and that null is handed to MethodResult.of as is.
        MethodResult.of(encodeOptionalList())
    }

    "getPartyWinner" -> {
        MethodResult.of(encodeList())
    }

    "ready" -> {
        // reset runs only for its effect on the scene, and the answer is an empty MethodResult.
        reset()
        MethodResult.of()
    }

    else -> {
        null
    }
}
