package app.engine

import activity.HostPlugin
import activity.PluginChannel
import loggers.LoggerFactory

/**
 * The engine's plugin: once the host attaches it, the host's method calls and event stream go to
 * an engines controller made with the host's loggers; detaching destroys the controller.
 */
class GameEnginePlugin : HostPlugin {
    private var engine: GameEngine? = null

    override fun onAttachedToHost(channel: PluginChannel) {
        val engine = GameEngine.createController(LoggerFactory())
        engine.dispose()
        channel.onMethodCall = engine::onMethodCall
        channel.onListen = engine::onListen
        channel.onCancel = engine::onCancel
        this.engine = engine
    }

    override fun onDetachedFromHost() {
        engine?.destroy()
        engine = null
    }
}
