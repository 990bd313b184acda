/*
 * Routes event-subscription requests and named method calls from the bridge to the dispatcher's
 * observers and the job subscriptions. Both request methods pick the first observer whose matches
 * accepts the request path and return null when none does. Otherwise, handleRequest unsubscribes
 * the request and dispatchRequest subscribes it, and each returns MethodResult.of(). attach and
 * detach pass the event sink lifecycle to the subscriptions.
 */
package app.engine

import app.engine.GameEngine.Companion.logPluginMessage
import bridge.MethodDispatcher
import bridge.MethodResult
import config.dto.EventSubscriptionRequestDto
import events.EventSink
import logging.Logger
import jobs.JobSubscriptions

class DefaultGameEngineController(
    private val gameEngineServices: MethodDispatcher,
    private val logger: Logger,
    private val jobSubscriptions: JobSubscriptions
) : GameEngineController {
    /**
     * Read from the job subscriptions on each access rather than stored here.
     */
    override val isActive: Boolean get() = jobSubscriptions.isActive

    override fun handleRequest(request: EventSubscriptionRequestDto): MethodResult? {
        // first service able to handle the requested event
        val service = gameEngineServices.observers.firstOrNull { it.matches(request.path) }
        // Unhandled events return null before anything is unsubscribed.
        service ?: return null

        // The matched service is not passed on; the match only decides whether unsubscribing
        // happens.
        jobSubscriptions.unsubscribe(request)

        return MethodResult.of()
    }

    override fun dispatchRequest(request: EventSubscriptionRequestDto): MethodResult? {
        val service = gameEngineServices.observers.firstOrNull { it.matches(request.path) }
        service ?: return null

        // Unlike unsubscribing, subscribing receives the matched observer so it knows which
        // service serves the request.
        jobSubscriptions.subscribe(request, service)

        return MethodResult.of()
    }

    override fun attach(eventSink: EventSink) {
        logger.logPluginMessage("ClientGameEngineController.onAttach")
        return jobSubscriptions.onListen(eventSink)
    }

    override fun detach() {
        logger.logPluginMessage("ClientGameEngineController.onDetach")
        return jobSubscriptions.onCancel()
    }

    override suspend fun invoke(methodName: String, arguments: Any?): MethodResult? {
        return gameEngineServices.dispatchMethod(methodName, arguments)
    }
}
