/*
 * Declares what DefaultGameEngineController implements: subscription requests with nullable
 * results, attaching and detaching an event sink, and suspending invocation of methods by name.
 */
package app.engine

import bridge.MethodResult
import config.dto.EventSubscriptionRequestDto
import events.EventSink

interface GameEngineController {
    val isActive: Boolean

    fun handleRequest(request: EventSubscriptionRequestDto): MethodResult?

    fun dispatchRequest(request: EventSubscriptionRequestDto): MethodResult?

    fun attach(eventSink: EventSink)

    fun detach()

    suspend fun invoke(methodName: String, arguments: Any?): MethodResult?
}
