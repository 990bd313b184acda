/*
 * Holds a process-wide mutable debug switch that stays off until enable() or a direct write sets
 * it.
 */
package app.debug

object DebugFlags {

    val CLASS_NAME = DebugFlags::class.java.canonicalName

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
