package app.provider

/**
 * Provider whose companion's [none] supplies no instance.
 */
interface NullableProvider {
    companion object Empty {
        /**
         * Always returns null, so callers must handle a missing provider.
         */
        fun none(): NullableProvider? = null
    }
}
