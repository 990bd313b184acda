package core.platform.base.di

import h.project.base.core.ComponentHolder

/** core.platform's name of the component registry: it reads the application's one registry. */
class ComponentRegistry : ComponentHolder() {
    fun <T> find(type: Class<T>): T? = getInstance().getComponent(type)

    companion object {
        private val INSTANCE = ComponentRegistry()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
