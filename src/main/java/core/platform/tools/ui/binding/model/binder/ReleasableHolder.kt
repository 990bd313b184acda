package core.platform.tools.ui.binding.model.binder

/** Holds one value made on first use, until it is released. */
open class ReleasableHolder<T>(private val create: () -> T, private val onRelease: (T) -> Unit) {
    private var value: T? = null

    fun get(): T = value ?: create().also { value = it }

    fun release() {
        value?.let(onRelease)
        value = null
    }
}

/** Holds the screen-bound helper (T) of the screen it is bound to, until it is released. */
class ContextBinder<T>(private val create: (android.app.Activity) -> T) {
    private var bound: T? = null

    fun bind(activity: android.app.Activity): T = create(activity).also { bound = it }

    fun release() {
        bound = null
    }
}
