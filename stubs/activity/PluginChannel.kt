// Stand-in for the Flutter host's plugin channels (the host is not available here): the host's side
// calls onMethodCall for each method call and onListen/onCancel for its event stream; an attached
// plugin sets what they do.
package activity

import events.EventSink
import events.MethodCall

interface HostPlugin {
    fun onAttachedToHost(channel: PluginChannel)

    fun onDetachedFromHost()
}

class PluginChannel {
    var onMethodCall: (MethodCall) -> Unit = { it.notImplemented() }
    var onListen: (EventSink) -> Unit = {}
    var onCancel: () -> Unit = {}
}
