/*
 * Holds a serializable badge kind with an optional byte count; badges order only by their kind's
 * index, ignoring countOfBytes.
 */
package com.fennelio.logic.client.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Badge(
    val type: BadgeType,
    val countOfBytes: Int? = null
) : Comparable<Badge> {

    /**
     * BYTE has index 1 and WINNER has 16, so BYTE sorts before WINNER.
     */
    override fun compareTo(other: Badge): Int =
        when {
            other.type.index > type.index -> -1
            other.type.index < type.index -> 1
            else -> 0
        }

    enum class BadgeType(val index: Int) {
        BYTE(1),
        HANGING_BYTE(2),
        N_BYTE(4),
        REJECTED_COMBINATIONS(8),
        WINNER(16)
    }
}
