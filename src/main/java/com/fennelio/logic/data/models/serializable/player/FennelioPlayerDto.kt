/*
 * Serializable player record pairing shared user info and state with game-specific options, card
 * ids as integers, hand and points.
 */
package com.fennelio.logic.data.models.serializable.player

import com.fennelio.logic.data.models.serializable.player.hand.PlayerHandDto
import com.fennelio.logic.data.models.serializable.player.options.PlayerOptionsDto
import com.fennelio.logic.data.models.serializable.player.points.PlayerPointsDto
import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import com.zenvevan.data.models.serializable.player.PlayerStateDto
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default or is nullable, so kotlinx decoding fails on input that
 * lacks any field, cards and hand included.
 */
@Serializable
data class FennelioPlayerDto(
    val userInfo: GameUserInfoDto,
    val state: PlayerStateDto,
    val options: PlayerOptionsDto,
    val cards: List<Int>,
    val hand: PlayerHandDto,
    val points: PlayerPointsDto
)
