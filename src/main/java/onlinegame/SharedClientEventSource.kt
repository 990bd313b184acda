/*
 * In-memory event source backed by a MutableSharedFlow with no replay and no buffer, so sendEvent
 * suspends until every current collector receives the event.
 */
package onlinegame

import app.action.BaseClientAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedClientEventSource : ClientEventSource {
    override suspend fun sendEvent(fromEvent: BaseClientAction) {
        mutableEvents.emit(fromEvent)
    }

    private val mutableEvents = MutableSharedFlow<BaseClientAction>()

    /**
     * This is exposed as a read-only Flow, and events sent while no collector is active are lost.
     */
    override val events: Flow<BaseClientAction>
        get() = mutableEvents
}
