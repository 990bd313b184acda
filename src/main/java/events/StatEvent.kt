package events

/**
 * A statistics event sent to the host.
 */
sealed interface StatEvent
