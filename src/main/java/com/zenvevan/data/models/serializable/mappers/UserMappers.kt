/*
 * Converts player identity and player state between domain models and their serializable DTOs.
 * Identity maps field for field, but the state DTO has no connection state.
 */
package com.zenvevan.data.models.serializable.mappers

import com.zenvevan.data.models.player.GameUserInfo
import com.zenvevan.data.models.player.PlayerConnectionState
import com.zenvevan.data.models.player.PlayerState
import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import com.zenvevan.data.models.serializable.player.PlayerStateDto

fun GameUserInfoDto.mapFromDto() = GameUserInfo(
    playerId = playerId,
    name = name,
    avatarUrl = avatarUrl
)

fun GameUserInfo.mapToDto() = GameUserInfoDto(
    playerId = playerId,
    name = name,
    avatarUrl = avatarUrl
)

/**
 * The DTO does not store connectionState, so the caller must supply it. mapToDto drops it again.
 */
fun PlayerStateDto.mapFromDto(connectionState: PlayerConnectionState) =
    PlayerState(startFromTime = startFromTime, state = state, ready = ready, connectionState = connectionState, tag = tag)

fun PlayerState.mapToDto() = PlayerStateDto(startFromTime = startFromTime, state = state, ready = ready, tag = tag)
