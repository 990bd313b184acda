/*
 * Forwards coroutine exceptions, on API 26 and 27 only, to the handler returned by Thread's static
 * getUncaughtExceptionPreHandler. That method is found by reflection once, and the lookup result
 * is cached.
 */
package mainthread

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * On Android 8.0 and 8.1 hands coroutine exceptions to the thread's uncaught exception pre-handler.
 */
class MainThreadExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * On other API levels, or when the method or its returned handler is missing, nothing is done
     * with the exception here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            val handler = findPreHandlerMethod()
                ?.invoke(null) as? Thread.UncaughtExceptionHandler

            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * The field starts as this, which marks the lookup as not yet done. A cached null means the
     * method was missing or not public static, and that result is not looked up again.
     */
    fun findPreHandlerMethod(): Method? {
        val cached = _preHandler
        if (cached != this) {
            return cached as Method?
        }

        val returned = try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        } catch (t: Throwable) {
            null
        }

        _preHandler = returned
        return returned
    }

    /**
     * Concurrent first calls may each perform the lookup, and each writes the same result.
     */
    @Volatile
    private var _preHandler: Any? = this
}
