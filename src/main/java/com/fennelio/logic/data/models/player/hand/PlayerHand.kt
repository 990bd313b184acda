/*
 * Immutable value holding five flags named after trump and the four suits, all false by default;
 * as a data class it compares and copies field by field.
 */
package com.fennelio.logic.data.models.player.hand

data class PlayerHand(
    val hasNoTrump: Boolean = false,
    val hasNoDiamond: Boolean = false,
    val hasNoSpade: Boolean = false,
    val hasNoHeart: Boolean = false,
    val hasNoClub: Boolean = false
)
