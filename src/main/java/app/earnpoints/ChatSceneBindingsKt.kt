/*
 * Adapts ChatSceneService to a bridge keyed by names. Four subscriptions each pair an event name
 * with a lambda that starts the matching observation. handleChatMethod sends named method calls to
 * service actions, and each action returns an empty MethodResult.
 */
package app.earnpoints

import app.config2.EventSubscribe
import bridge.MethodResult

fun ChatSceneService.chatObservers(): List<EventSubscribe> = listOf(
    EventSubscribe("observeNewMessage", {
        observeNewMessage()
    }),
    EventSubscribe("observeMessages", {
        observeMessages()
    }),
    EventSubscribe("observeEnabledChat", {
        observeEnabledChat()
    }),
    EventSubscribe("observeLeftVoiceCount", {
        observeLeftVoiceCount()
    }),
)

/**
 * Unknown names give null rather than a result. The string-argument branches cast with as String,
 * so a null or non-string argument throws instead of reaching the service.
 */
fun ChatSceneService.handleChatMethod(
    methodName: String,
    arguments: Any?
): MethodResult? = when(methodName) {
    "getMessages" -> MethodResult.of(encodeMembers())
    "sendPhrase" -> {
        sendPhrase(arguments as String)
        MethodResult.of()
    }
    "sendMessage" -> {
        sendMessage(arguments as String)
        MethodResult.of()
    }
    "sendSticker" -> {
        openUrl(arguments as String)
        MethodResult.of()
    }
    "onMessageSent" -> {
        closeScene()
        MethodResult.of()
    }
    else -> null
}
