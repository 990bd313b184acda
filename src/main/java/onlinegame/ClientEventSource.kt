/*
 * Contract for publishing client actions and observing them as a flow.
 */
package onlinegame

import app.action.BaseClientAction
import kotlinx.coroutines.flow.Flow

interface ClientEventSource {
    suspend fun sendEvent(fromEvent: BaseClientAction)
    val events: Flow<BaseClientAction>
}
