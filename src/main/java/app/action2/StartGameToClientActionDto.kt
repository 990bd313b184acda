/*
 * Client-bound action announcing a game start, serialized under the "start" tag.
 */
package app.action2

import x5.ConfigDto
import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the mechanic start action's fields in a different order, which changes JSON key order but
 * not decoding.
 */
@Serializable
@SerialName("start")
data class StartGameToClientActionDto(
    val roomId: String,
    val config: ConfigDto,
    val version: String,
    val gameCreatorPlayerId: String,
    val users: List<GameUserInfoDto>
) : ToClientActionDto()
