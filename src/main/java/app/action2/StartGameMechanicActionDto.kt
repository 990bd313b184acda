/*
 * Mechanic action that starts a game in a room, serialized under the "start" tag with the version,
 * creator, config and user list.
 */
package app.action2

import x5.ConfigDto
import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("start")
data class StartGameMechanicActionDto(
    val roomId: String,
    val version: String,
    val gameCreatorPlayerId: String,
    val config: ConfigDto,
    val users: List<GameUserInfoDto>
) : MechanicActionDto()
