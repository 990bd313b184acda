/*
 * Five immutable boolean flags, each false by default, compared and copied by value.
 */
package com.norbenor.logic.data.models.player.hand

data class PlayerHandModel(
    val hasNoTrump: Boolean = false,
    val hasNoDiamond: Boolean = false,
    val hasNoSpade: Boolean = false,
    val hasNoHeart: Boolean = false,
    val hasNoClub: Boolean = false
)
