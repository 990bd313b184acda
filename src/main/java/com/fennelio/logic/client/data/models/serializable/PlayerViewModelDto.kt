/*
 * Serializable per-player record holding index, user info, three Boolean flags and a point total;
 * each field type must itself be serializable.
 */
package com.fennelio.logic.client.data.models.serializable

import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import kotlinx.serialization.Serializable

@Serializable
data class PlayerViewModelDto(
    val index: Int,
    val userInfo: GameUserInfoDto,
    val isChoseSuit: Boolean,
    val isShuffleCards: Boolean,
    val isCurrentPlayer: Boolean,
    val points: Int
)
