/*
 * Holds the same four fields as StartGameMechanicActionDto, but as a ToClientActionDto subtype.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.config.ConfigDto
import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic serialization tags this subtype "start", so changing the name changes what
 * deserializers must match.
 */
@Serializable
@SerialName("start")
data class StartGameToClientActionDto(
    val roomId: String,
    val config: ConfigDto,
    val gameCreatorPlayerId: String,
    val users: List<GameUserInfoDto>
): ToClientActionDto()
