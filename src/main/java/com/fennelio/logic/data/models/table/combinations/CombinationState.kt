/*
 * Lists the verification states that a CombinationDetails record can carry.
 */
package com.fennelio.logic.data.models.table.combinations

enum class CombinationState {
    NOT_VERIFIED,
    VERIFYING,
    ACCEPTED,
    NOT_ACCEPTED,
    REJECTED,
    CANCELED
}
