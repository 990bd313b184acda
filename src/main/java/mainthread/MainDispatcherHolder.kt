/*
 * Builds the process-wide main dispatcher from a Handler on the main looper. An asynchronous
 * Handler is preferred, so posted messages are not held back by synchronization barriers. If
 * creation throws, runCatching catches the exception and mainDispatcher stays null.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val mainDispatcher: MainDispatcherBase? = runCatching {
    HandlerContext(Looper.getMainLooper().createHandler(true))
}.getOrNull()

/**
 * From API P onward, this reflectively calls the static createAsync method. Before P, it uses the
 * three-argument constructor with async set to true. If that constructor is absent, it falls back
 * to a plain synchronous Handler.
 */
fun Looper.createHandler(async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsync.invoke(null, this) as Handler
        }

        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (t: NoSuchMethodException) {
            // Hidden constructor fallback pre-P.
            // Note: Invocation exceptions are passed-through below!
            return Handler(this)
        }

        // Exceptions from newInstance propagate to the caller; in mainDispatcher they end as null.
        return constructor.newInstance(
            this,
            null,
            true
        )
    } else return Handler(this)
}
