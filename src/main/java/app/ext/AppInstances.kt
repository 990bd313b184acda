package app.ext

/**
 * App instances
 */
object AppInstances
