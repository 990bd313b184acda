/*
 * Holds five required Boolean flags that kotlinx.serialization encodes under their property names.
 */
package com.fennelio.logic.data.models.serializable.player.hand

import kotlinx.serialization.Serializable

@Serializable
data class PlayerHandDto(
	val hasNoTrump: Boolean,
	val hasNoDiamond: Boolean,
	val hasNoSpade: Boolean,
	val hasNoHeart: Boolean,
	val hasNoClub: Boolean
)
