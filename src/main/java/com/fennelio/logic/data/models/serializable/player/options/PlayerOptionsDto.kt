/*
 * Holds a player's per-game flags and counters as a kotlinx-serializable value, reusing
 * PlayerOptions.RoundNumber for the round field, so that type must also be serializable.
 */
package com.fennelio.logic.data.models.serializable.player.options

import com.fennelio.logic.data.models.player.options.PlayerOptions
import kotlinx.serialization.Serializable

/**
 * The generated serializer uses property names as field keys, so renaming a property changes the
 * encoded form and breaks decoding of data written before the rename.
 */
@Serializable
data class PlayerOptionsDto(
    val isGameCreator: Boolean,
    val playerNumber: Int,
    val isGameWinner: Boolean,
    val isShuffleCards: Boolean,
    val isPartyWinner: Boolean,
    val isWonCardLot: Boolean,
    val isEarnedBiggestPointInLastGame: Boolean,
    val countOfBytes: Int,
    val sentVoicesCount: Int,
    val isGotLastBribe: Boolean,
    val numberOfCircle: PlayerOptions.RoundNumber,
    val isChoseSuit: Boolean,
    val isChoseSuitInLastGame: Boolean
)
