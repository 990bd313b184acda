package app.fensatix

import android.os.Handler
import android.os.Looper
import instrument.CrashConfig
import instrument.ErrorReporter
import java.util.Collections
import java.util.WeakHashMap
import settings.DebugFlags

/**
 * Keeps track of objects whose code has thrown and reports those errors.
 */
object FensaTix {

    /** A registry of objects ignored by the shield. They will be garbage collected if no strong references to them exist. */
    private val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    /**
     * Shielding is off until enable() is called, so shieldCrash does nothing before then.
     */
    private var fensaTixEnabled = false

    /**
     * Returns `true` if [obj] was registered by [shieldCrash].
     */
    @JvmStatic
    fun isIgnored(obj: Any): Boolean {
        // Membership ends once the object is garbage collected, since the set holds only weak
        // references.
        return ignoredObjects.contains(obj)
    }

    /**
     * Ignores a crash on [obj] if a crash shield is enabled.
     */
    @JvmStatic
    fun shieldCrash(throwable: Throwable?, obj: Any) {
        if (!fensaTixEnabled) return

        // The object is registered whether or not error reporting is on. Only the reporting and
        // the saved crash config depend on the debug flag.
        ignoredObjects.add(obj)
        if (DebugFlags.isErrorReportingEnabled()) {
            ErrorReporter.report(throwable)
            CrashConfig.Builder.build(throwable, CrashConfig.Type.FensaTix).save()
        }
        // This call runs even when reporting is off. It posts nothing while isEnabled returns
        // false.
        postCrash(throwable)
    }

    @JvmStatic
    fun postCrash(throwable: Throwable?) {
        if (isEnabled()) Handler(Looper.getMainLooper()).post { throw RuntimeException(throwable) }
    }

    /** Rethrowing shielded crashes on the main thread is always off. */
    @JvmStatic
    fun isEnabled() = false

    @JvmStatic
    fun enable() {
        // Nothing here sets the flag back to false, so once enabled, shielding stays on.
        fensaTixEnabled = true
    }
}
