// Stand-in for the registrant that the Flutter host generates for the app (the host is not
// available here): it names the app's plugins.
package activity

import app.engine.GameEnginePlugin

object PluginRegistrant {
    fun plugins(): List<HostPlugin> = listOf(GameEnginePlugin())
}
