// Stand-in for the Flutter host's activity (the host is not available here). Like the host, it
// starts its engine when the activity is created: it opens a channel for each plugin that the
// host's registrant names, attaches the plugin to it, and detaches the plugins when destroyed.
package activity

import android.app.Activity
import android.os.Bundle

open class BaseActivity : Activity() {
    private val plugins = PluginRegistrant.plugins()
    val channels = plugins.map { PluginChannel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        plugins.zip(channels).forEach { (plugin, channel) -> plugin.onAttachedToHost(channel) }
    }

    override fun onDestroy() {
        plugins.forEach { it.onDetachedFromHost() }
        super.onDestroy()
    }
}
