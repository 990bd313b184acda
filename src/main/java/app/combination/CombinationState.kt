/*
 * Lists the states a combination moves through, serializable with kotlinx.serialization.
 */
package app.combination

import kotlinx.serialization.Serializable

@Serializable
enum class CombinationState {
    NOT_VERIFIED,
    VERIFYING,
    ACCEPTED,
    NOT_ACCEPTED,
    REJECTED,
    CANCELED
}
