/*
 * Sealed root for the optional extra data that a ProcessingCard can carry.
 */
package cards2

sealed class CardPayload
