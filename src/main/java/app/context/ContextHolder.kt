/*
 * Holds one nullable Context and calls every registered listener each time a new one is set. A
 * listener added while a context is present is called with it at once and is then kept for later
 * sets.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    @Volatile
    private var context: Context? = null
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    fun addListener(listener: ContextListener) {
        context.also {
            if (it != null) {
                listener.onContextSet(it)
            }
        }
        listeners.add(listener)
    }

    /**
     * Listeners are not notified when the context is cleared.
     */
    fun clearContext() {
        context = null
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach {
            it.onContextSet(context)
        }
    }

    fun getContext(): Context? {
        return this.context
    }
}
