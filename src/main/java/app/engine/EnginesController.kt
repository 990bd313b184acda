/*
 * Routes method calls from the host bridge and shares one event sink across every registered
 * engine. A call is offered first to the factory service, then handled as a subscribe or
 * unsubscribe request, and otherwise passed to the first engine in the map. Engines come and go
 * through the lifecycle callbacks, which the factory service delivers once dispose has registered
 * this object. Those callbacks and onListen/onCancel change the engine map and the sink while
 * holding engineLock. destroy stops the callbacks and cancels all pending coroutines.
 */
package app.engine

import app.engine.GameEngine.Companion.logPluginMessage
import app.engine.modules.ServiceModules
import bridge.GameEngineFactoryService
import bridge.MethodResult
import bridge.getMethodHandlers
import bridge.onMethodCall
import events.EventSink
import events.MethodCall
import events.toMethodError
import config.dto.EventSubscriptionRequestDto
import jobs.JobSubscriptions
import engine.EngineLifecycleListener
import loggers.LoggerFactory
import logging.Logger
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import decoder.ClientPluginDecoderProvider
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The default container is built from the engine factory module with the given loggers, and the
 * three services below are resolved lazily from whichever container is passed.
 */
class EnginesController(
    private val loggers: LoggerFactory,
    di: DI = DI {
        import(ServiceModules.engineFactoryModule(loggers))
    }
) : GameEngine, EngineLifecycleListener {
    private val logger: Logger
        get() = loggers.controllerLogger

    private val gameEngineFactoryService: GameEngineFactoryService by di.instance()

    private val clientPluginDecoderProvider: ClientPluginDecoderProvider by di.instance()

    private val jobSubscriptions: JobSubscriptions by di.instance()

    // The handler list is built once, on the first subscribe or unsubscribe, and reused after
    // that.
    private val toolDefinitions by
        lazy {
            gameEngineFactoryService.getMethodHandlers()
        }

    // Stays null until onListen and is cleared by onCancel, so engines created meanwhile are
    // attached later by onListen.
    private var eventSink: EventSink? = null
    // Both scopes share this SupervisorJob, so one failed call does not cancel the others, and
    // destroy cancels both scopes at once.
    private val supervisorJob = SupervisorJob()
    private val mainScope = CoroutineScope(Dispatchers.Main + supervisorJob)
    private val backgroundScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    private val engineLock = ReentrantLock()
    private val engines: HashMap<String, GameEngineController> = hashMapOf()

    override fun onEngineCreated(
        id: String,
        engineDI: DI,
    ) = engineLock.withLock {
        logger.logPluginMessage("EnginesController.onEngineCreated $id")
        // The controller comes from the engine's own container, not from this class's container.
        val engine = engineDI.direct.instance<GameEngineController>()
        engines[id] = engine
        eventSink?.let {
            engine.attach(it)
        }
        // filter builds a separate map, so removing from engines while walking it is allowed; a
        // just-added engine that is already inactive is dropped here too.
        engines.filter { !it.value.isActive }.forEach {
            engines.remove(it.key)
        }
    }

    override fun onEngineDestroyed(id: String) =
        engineLock.withLock {
            logger.logPluginMessage("EnginesController.onEngineDestroyed $id")
            // getValue throws for an unknown id; the entry stays in the map until a later
            // onEngineCreated prunes it once it is inactive.
            engines.getValue(id).detach()
        }

    // A null result means no handler took the call, and the caller answers it with notImplemented.
    private suspend fun onMethodCall(
        name: String,
        arguments: Any?,
    ): MethodResult? {
        logger.logPluginMessage("onMethodCall: $name, $arguments")
        val result = gameEngineFactoryService.onMethodCall(name, arguments)
        if (result != null) {
            return result
        }
        if (name == "subscribe") {
            // requireNotNull throws on null arguments, and the launching onMethodCall turns that
            // into an error reply.
            return subscribe(clientPluginDecoderProvider.decode(EventSubscriptionRequestDto::class, requireNotNull(arguments)))
        } else if (name == "unsubscribe") {
            return unsubscribe(clientPluginDecoderProvider.decode(EventSubscriptionRequestDto::class, requireNotNull(arguments)))
        }
        // Only the first engine in the map's iteration order gets the call; with no engines the
        // call resolves to null.
        val controller = engines.values.firstOrNull() ?: return null
        return controller.invoke(name, arguments)
    }

    override fun onMethodCall(controller: MethodCall) {
        // The call runs on Main, where the engines' stores dispatch (GameEngineFactory keeps each
        // store on it), and the reply is posted on Main. A throw anywhere becomes controller.error
        // rather than escaping the coroutine.
        backgroundScope.launch {
            try {
                val result = onMethodCall(controller.methodName, controller.arguments)
                mainScope.launch {
                    if (result != null) {
                        controller.success(result.result)
                    } else {
                        controller.notImplemented()
                    }
                }
            } catch (t: Throwable) {
                mainScope.launch {
                    controller.error(t.toMethodError())
                }
            }
        }
    }

    override fun dispose() {
        // Registering here is what makes onEngineCreated and onEngineDestroyed reach this
        // controller.
        gameEngineFactoryService.setLifecycle(this)
    }

    override fun destroy() {
        gameEngineFactoryService.clearLifecycle()
        jobSubscriptions.onCancel()
        // Cancelling the shared job stops pending method calls and any replies not yet posted.
        supervisorJob.cancel()
    }

    override fun onListen(eventSink: EventSink) {
        engineLock.withLock {
            logger.logPluginMessage("onListen: eventSink")
            this@EnginesController.eventSink = eventSink
            jobSubscriptions.onListen(eventSink)
            engines.values.forEach {
                it.attach(eventSink)
            }
        }
    }

    // Engines are detached but kept in the map, so a later onListen can attach them again.
    override fun onCancel() {
        engineLock.withLock {
            logger.logPluginMessage("onCancel: eventSink")
            engines.values.forEach {
                it.detach()
            }
            jobSubscriptions.onCancel()
            eventSink = null
        }
    }

    // A path with a local handler becomes a job subscription; otherwise the first engine handles
    // it. An inactive engine gives an empty success, and no engine at all gives null.
    fun subscribe(request: EventSubscriptionRequestDto): MethodResult? {
        // find handler in local event subscriptions
        val localSubscription = toolDefinitions.firstOrNull { it.matches(request.path) }
        if (localSubscription != null) {
            jobSubscriptions.subscribe(request, localSubscription)
            return MethodResult.of()
        }
        val controller = engines.values.firstOrNull()
        if (controller != null) {
            // make sure that the engine controller is active
            return if (controller.isActive) {
                controller.dispatchRequest(request)
            } else {
                MethodResult.of()
            }
        }
        logger.error(message = "Can't find game engineController")
        return null
    }

    // Mirrors subscribe, except that nothing is logged when no engine exists.
    fun unsubscribe(request: EventSubscriptionRequestDto): MethodResult? {
        // find handler in local event subscriptions
        val localSubscription = toolDefinitions.firstOrNull { it.matches(request.path) }
        if (localSubscription != null) {
            jobSubscriptions.unsubscribe(request)
            return MethodResult.of()
        }
        val controller = engines.values.firstOrNull()
        if (controller != null) {
            // make sure that the engine controller is active
            return if (controller.isActive) {
                controller.handleRequest(request)
            } else {
                MethodResult.of()
            }
        }
        return null
    }
}
